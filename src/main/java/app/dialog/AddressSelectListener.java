/*
 * Callback contract that receives a province, city and district bean together in a single call.
 */
package app.dialog;

import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;

public interface AddressSelectListener {
    void onAddressSelected(AddressProvince pid, AddressCity cid, AddressDistrict did);
}
