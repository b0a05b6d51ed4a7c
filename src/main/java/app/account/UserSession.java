package app.account;

import com.google.gson.Gson;
import com.telvorix.mymemoir.database.AppDatabase;
import com.telvorix.mymemoir.retrofit.bean.User;
import android.content.Context;

/**
 * The logged-in user, kept in the account table so that it survives a restart, and cached here.
 */
public final class UserSession {
    /**
     * The application context; BaseApplication sets it at start.
     */
    public static Context context;

    private static User user;

    private UserSession() {
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public static synchronized User getUser() {
        if (user == null) {
            String json = AppDatabase.getInstance(context).accountDao().load();
            if (json != null) {
                user = new Gson().fromJson(json, User.class);
            }
        }
        return user;
    }

    public static synchronized void saveUser(User newUser) {
        AppDatabase.getInstance(context).accountDao().replace(newUser.getUserId(), new Gson().toJson(newUser));
        user = newUser;
    }

    public static synchronized void clear() {
        AppDatabase.getInstance(context).accountDao().deleteAll();
        user = null;
    }
}
