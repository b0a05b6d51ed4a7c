/*
 * Reads one order's memoir section by section, with its audio. onCreate parses the chapter list
 * from the arguments, flattens every chapter's sections into sectionIndexes and picks the one at
 * chapterIndex as current. setupViews wires the binding, the section list with its header row, the
 * font size options and the audio player. It then registers on the EventBus and requests the saved
 * progress through ResponseCallback mode 1. Section content comes from loadSectionDetail, which
 * runs again on events with code 4. onDestroyView tears down the player, saves progress for the
 * current section and cancels the requests tagged with logTag.
 */
package app.memoir.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.g0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SectionAdapter;
import app.api.ApiHelper;
import app.api.DeviceUtils;
import app.binding.ChapterBinding;
import app.memoir.ui.CallbackHub;
import app.ui.click.ActionClickListener;
import app.dialog.ListPickerDialog;
import app.dialog.SelectionListDialog;
import app.event.EventMessage;
import app.input.DispatchListener;
import app.net.ApiClient;
import player.AudioController;
import player.AudioPlayer;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.telvorix.mymemoir.audio.AudioPlayerView;
import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.SetProgressRequest;
import com.telvorix.mymemoir.retrofit.response.GetProgressResponse;
import com.telvorix.mymemoir.retrofit.response.GetSectionDetailResponse;
import com.telvorix.mymemoir.retrofit.response.OrderIdSectionIdRequest;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.view.CustomFontTextView;
import com.xiaomi.push.v1_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * Helper classes such as ElementToggleCallback and ParagraphHighlighter read its public fields
 * directly, including sectionId, logTag, paragraphs and sectionAdapter. Renaming or retyping those
 * fields affects those classes.
 */
public class ReaderFragment extends BaseBindingFragment<ChapterBinding> {
    public static final int defaultValue = 0;
  public static final int DEFAULT_POSITION = 0;
  public String orderId;
  public String title;
  public String subTitle;
  /**
   * Parsed from the "extra_chapters" JSON in onCreate, and null when that argument is absent.
   */
  public List chapters;
  /**
   * Every section of every chapter, in chapter order and then section order, so one index runs
   * across chapter boundaries.
   */
  public ArrayList sectionIndexes;
  /**
   * Index into sectionIndexes, not into chapters. onCreate reads it, so it must be set before that
   * call to select anything other than the first section.
   */
  public int chapterIndex;
  public LinearLayoutManager layoutManager;
  public SectionAdapter sectionAdapter;
  /**
   * Id of the section being shown. It is sent with section detail loads, element deletions and the
   * progress saved in onDestroyView, and stays null when onCreate finds no section at
   * chapterIndex.
   */
  public String sectionId;
  public MemoirsSectionIndexVo currentSection;
  public String lastSectionId;
  public String lastTitle;
  public String lastSubTitle;
  public v1_2 headerView;
  /**
   * Timed paragraphs of the current section's audio, read by ParagraphHighlighter on each time
   * update. The highlighter does nothing while this is null or empty.
   */
  public List paragraphs;
  public int pageIndex;
  public ClipEdge callbacks;
  public ListPickerDialog sectionTracker;
  public SelectionListDialog progressTracker;
  public androidx.activity.result.ActivityResultLauncher chapterPicker;
  /**
   * Every request queued through ApiClient.enqueue carries this tag, so cancelRequests in onDestroyView() can
   * cancel them together.
   */
  public final String logTag = toString();

  /**
   * Receives section list clicks once setupViews installs it on the adapter.
   */
  public final CallbackHub itemClickListener = new CallbackHub(this);
  /**
   * Given to the audio player view in setupViews, so playback time drives the paragraph highlight.
   */
  public final ParagraphHighlighter audioCallback = new ParagraphHighlighter(this);
  /**
   * Any pending post of this runnable on the audio player view is removed in onDestroyView.
   */
  public final androidx.activity.b_2 loopBackRunnable =
      new androidx.activity.b_2(15, this);
  /**
   * One listener instance shared by the clickable views wired in setupViews and by the header's
   * edit button.
   */
  public final ActionClickListener clickListener =
      new ActionClickListener(28, this);
  /**
   * Added to the activity's back dispatcher in onCreate with this fragment as lifecycle owner, so
   * it is removed when the fragment is destroyed.
   */
  public final g0_2 backPressedCallback = new g0_2(1, this, true);

  /**
   * Sets the paused flag before checking the player, so onResume() can tell whether playback should
   * resume. The player is paused only when its state is 2.
   */
  @Override
  public final void onPause() {
    super.onPause();
    AudioPlayerView audioPlayerView =
        ((ChapterBinding) binding).audioPlayerView;
    audioPlayerView.paused = true;
    AudioPlayer audioPlayer = audioPlayerView.player.audioPlayer;
    if (audioPlayer.state == 2) audioPlayer.pause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ((ChapterBinding) binding).audioPlayerView.resumeIfNeeded();
  }

  @Override
  public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    View rootView = inflater.inflate(2131492976, container, false);
    // i always holds the ID being looked up. When a lookup returns null, the nesting falls through
    // to the throw below with that ID. For example, if the first view is found but the second is
    // not, i is 2131296364 and the exception names that resource.
    int i = 2131296363;
    ImageView addTagTop = (ImageView) DeviceUtils.findChildViewById(2131296363, rootView);
    if (addTagTop != null) {
      i = 2131296364;
      ImageView add = (ImageView) DeviceUtils.findChildViewById(2131296364, rootView);
      if (add != null) {
        i = 2131296365;
        ImageView albumArrow = (ImageView) DeviceUtils.findChildViewById(2131296365, rootView);
        if (albumArrow != null) {
          i = 2131296366;
          ConstraintLayout appBar = (ConstraintLayout) DeviceUtils.findChildViewById(2131296366, rootView);
          if (appBar != null) {
            i = 2131296367;
            FrameLayout audioContainer = (FrameLayout) DeviceUtils.findChildViewById(2131296367, rootView);
            if (audioContainer != null) {
              i = 2131296368;
              AudioPlayerView audioPlayerView = (AudioPlayerView) DeviceUtils.findChildViewById(2131296368, rootView);
              if (audioPlayerView != null) {
                i = 2131296369;
                TextView bookName = (TextView) DeviceUtils.findChildViewById(2131296369, rootView);
                if (bookName != null) {
                  i = 2131296370;
                  TextView bookNameTop = (TextView) DeviceUtils.findChildViewById(2131296370, rootView);
                  if (bookNameTop != null) {
                    i = 2131296386;
                    TextView date = (TextView) DeviceUtils.findChildViewById(2131296386, rootView);
                    if (date != null) {
                      i = 2131296390;
                      // Some views, like this one, are only checked for presence and are not
                      // passed to ChapterBinding. The layout must still contain them.
                      if (((LinearLayout) DeviceUtils.findChildViewById(2131296390, rootView)) != null) {
                        i = 2131296401;
                        TextView editTv = (TextView) DeviceUtils.findChildViewById(2131296401, rootView);
                        if (editTv != null) {
                          i = 2131296450;
                          RecyclerView keyword = (RecyclerView) DeviceUtils.findChildViewById(2131296450, rootView);
                          if (keyword != null) {
                            i = 2131296469;
                            if (((ImageView) DeviceUtils.findChildViewById(2131296469, rootView)) != null) {
                              i = 2131296470;
                              TextView time = (TextView) DeviceUtils.findChildViewById(2131296470, rootView);
                              if (time != null) {
                                i = 2131296471;
                                CustomFontTextView playTime = (CustomFontTextView) DeviceUtils.findChildViewById(2131296471, rootView);
                                if (playTime != null) {
                                  i = 2131296545;
                                  ImageView actionModeClose = (ImageView) DeviceUtils.findChildViewById(2131296545, rootView);
                                  if (actionModeClose != null) {
                                    i = 2131296591;
                                    TextView playTv = (TextView) DeviceUtils.findChildViewById(2131296591, rootView);
                                    if (playTv != null) {
                                      i = 2131296592;
                                      LinearLayout stationBottomFollow = (LinearLayout) DeviceUtils.findChildViewById(2131296592, rootView);
                                      if (stationBottomFollow != null) {
                                        i = 2131296593;
                                        TextView fontSizeMedium = (TextView) DeviceUtils.findChildViewById(2131296593, rootView);
                                        if (fontSizeMedium != null) {
                                          i = 2131296594;
                                          TextView fontSizeSmall = (TextView) DeviceUtils.findChildViewById(2131296594, rootView);
                                          if (fontSizeSmall != null) {
                                            i = 2131296595;
                                            TextView fontSizeExtraLarge = (TextView) DeviceUtils.findChildViewById(2131296595, rootView);
                                            if (fontSizeExtraLarge != null) {
                                              i = 2131296596;
                                              TextView actionText = (TextView) DeviceUtils.findChildViewById(2131296596, rootView);
                                              if (actionText != null) {
                                                i = 2131296646;
                                                ImageView actionIcon = (ImageView) DeviceUtils.findChildViewById(2131296646, rootView);
                                                if (actionIcon != null) {
                                                  i = 2131296681;
                                                  ConstraintLayout actionLayout = (ConstraintLayout) DeviceUtils.findChildViewById(2131296681, rootView);
                                                  if (actionLayout != null) {
                                                    i = 2131296861;
                                                    if (((ProgressBar) DeviceUtils.findChildViewById(2131296861, rootView)) != null) {
                                                      i = 2131296965;
                                                      if (((ImageView) DeviceUtils.findChildViewById(2131296965, rootView)) != null) {
                                                        i = 2131297064;
                                                        if (((LinearLayout) DeviceUtils.findChildViewById(2131297064, rootView)) != null) {
                                                          i = 2131297085;
                                                          if (((ConstraintLayout) DeviceUtils.findChildViewById(2131297085, rootView)) != null) {
                                                            i = 2131297086;
                                                            if (((TextView) DeviceUtils.findChildViewById(2131297086, rootView)) != null) {
                                                              i = 2131297127;
                                                              if (((TextView) DeviceUtils.findChildViewById(2131297127, rootView)) != null) {
                                                                i = 2131297129;
                                                                ImageView loadingStrip = (ImageView) DeviceUtils.findChildViewById(2131297129, rootView);
                                                                if (loadingStrip != null) {
                                                                  // Reached only when every lookup succeeded. The
                                                                  // argument order must match the ChapterBinding
                                                                  // constructor.
                                                                  return new ChapterBinding((ConstraintLayout) rootView, addTagTop, add, albumArrow, appBar, audioContainer, audioPlayerView, bookName, bookNameTop, date, editTv, keyword, time, playTime, actionModeClose, playTv, stationBottomFollow, fontSizeMedium, fontSizeSmall, fontSizeExtraLarge, actionText, actionIcon, actionLayout, loadingStrip);
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
  }

  @Override
  public final void setupViews() {
    this.sectionAdapter = new SectionAdapter();
    Context context = getContext();
    this.layoutManager = new LinearLayoutManager(getContext());
    ((ChapterBinding) this.binding).keyword.setLayoutManager(this.layoutManager);
    // This adapter replaces the one assigned above. It is the one used by the list, the header row
    // and selectTab.
    SectionAdapter adapter = new SectionAdapter();
    this.sectionAdapter = adapter;
    adapter.onSectionClickListener = this.itemClickListener;
    ((ChapterBinding) this.binding).keyword.setAdapter(adapter);
    ((ChapterBinding) this.binding).editTv.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).actionText.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).loadingStrip.setVisibility(View.GONE);
    ((ChapterBinding) this.binding).addTagTop.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).fontSizeSmall.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).fontSizeMedium.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).playTv.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).fontSizeExtraLarge.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).actionModeClose.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).actionIcon.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).actionLayout.setOnClickListener(this.clickListener);
    // Both top offsets include the status bar height: the date sits 12 dp below it and addTagTop
    // directly below it.
    int statusBarHeight = CommonUtils.getStatusBarHeight(getContext());
    android.view.ViewGroup.MarginLayoutParams marginLayoutParams3 =
        (android.view.ViewGroup.MarginLayoutParams) ((ChapterBinding) this.binding).date.getLayoutParams();
    marginLayoutParams3.topMargin = CommonUtils.dip2px(12.0f) + statusBarHeight;
    ((ChapterBinding) this.binding).date.setLayoutParams(marginLayoutParams3);
    LayoutInflater layoutInflater = getLayoutInflater();
    // The header row is inflated without a parent and handed to the adapter as a header view, not
    // placed in this fragment's layout.
    View inflate = layoutInflater.inflate(2131492994, null, false);
    TextView btnEdit = (TextView) DeviceUtils.findChildViewById(2131296768, inflate);
    if (btnEdit == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296768)));
    }
    this.headerView = new v1_2((ConstraintLayout) inflate, btnEdit);
    btnEdit.setOnClickListener(this.clickListener);
    ((TextView) this.headerView.b).setEnabled(false);
    v1_2 header = this.headerView;
    // headerViews is created on first use, and the adapter is notified so the new header is laid
    // out.
    if (this.sectionAdapter.headerViews == null) this.sectionAdapter.headerViews = new ArrayList();
    this.sectionAdapter.headerViews.add((ConstraintLayout) header.a);
    this.sectionAdapter.notifyDataSetChanged();
    // Starts on the option bound to playTv, which selectTab maps to text size 20.
    selectTab(2131296591);
    android.view.ViewGroup.MarginLayoutParams marginLayoutParams4 =
        (android.view.ViewGroup.MarginLayoutParams) ((ChapterBinding) this.binding).addTagTop.getLayoutParams();
    marginLayoutParams4.topMargin = statusBarHeight;
    ((ChapterBinding) this.binding).addTagTop.setLayoutParams(marginLayoutParams4);
    ((ChapterBinding) this.binding).bookNameTop.setText(this.title);
    ((ChapterBinding) this.binding).playTime.setText(this.title);
    ((ChapterBinding) this.binding).bookName.setText(this.subTitle);
    ((ChapterBinding) this.binding).time.setText(this.subTitle);
    ((ChapterBinding) this.binding).audioPlayerView.setOnAudioPlayerCallback(this.audioCallback);
    ((ChapterBinding) this.binding).albumArrow.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).add.setOnClickListener(this.clickListener);
    ((ChapterBinding) this.binding).appBar.setOnClickListener(this.clickListener);
    // Paired with the unregister at the end of onDestroyView(), so onLoopBack receives events
    // while the view exists, also when it is recreated from the back stack.
    EventBus.getDefault().register(this);
    String orderId = this.orderId;
    // ResponseCallback mode 1 handles the saved reading progress for orderId.
    ResponseCallback responseCallback = new ResponseCallback(this, 1);
    Call<GetProgressResponse> call = ApiHelper.getApiService().getProgress(new OrderIdRequest(orderId));
    ApiClient.getInstance().enqueue(call, responseCallback, this.logTag);
  }

  /**
   * Fetches the content of one section of an order. The reply goes to ResponseCallback mode 2 and
   * is tagged with logTag, so destroying the view cancels it.
   */
  public final void loadSectionDetail(String orderId, String sectionId) {
    ResponseCallback responseCallback = new ResponseCallback(this, 2);
    Call<GetSectionDetailResponse> call =
        ApiHelper.getApiService().getSectionDetail(new OrderIdSectionIdRequest(orderId, sectionId));
    ApiClient.getInstance().enqueue(call, responseCallback, this.logTag);
  }

  /** Marks the chosen font size option and applies its text size to the section list. */
  public final void selectTab(int i) {
    ((ChapterBinding) this.binding).fontSizeSmall.setSelected(i == 2131296594);
    ((ChapterBinding) this.binding).fontSizeSmall.setTypeface(null, i == 2131296594 ? 1 : 0);
    ((ChapterBinding) this.binding).fontSizeMedium.setSelected(i == 2131296593);
    ((ChapterBinding) this.binding).fontSizeMedium.setTypeface(null, i == 2131296593 ? 1 : 0);
    ((ChapterBinding) this.binding).playTv.setSelected(i == 2131296591);
    ((ChapterBinding) this.binding).playTv.setTypeface(null, i == 2131296591 ? 1 : 0);
    ((ChapterBinding) this.binding).fontSizeExtraLarge.setSelected(i == 2131296595);
    ((ChapterBinding) this.binding).fontSizeExtraLarge.setTypeface(null, i != 2131296595 ? 0 : 1);
    ((ChapterBinding) this.binding).stationBottomFollow.setVisibility(View.GONE);
    // Sizes by ID: fontSizeSmall gives 16, fontSizeMedium 18, playTv 20, and every other ID 22,
    // including fontSizeExtraLarge. An ID that matches none of the four marks no option but still
    // sets 22. The selected option is drawn bold (style 1) and the others normal (style 0).
    // stationBottomFollow is hidden on every call.
    if (i == 2131296594) {
      SectionAdapter sectionAdapter = this.sectionAdapter;
      sectionAdapter.setTextSize(16);
    } else if (i == 2131296593) {
      SectionAdapter sectionAdapter2 = this.sectionAdapter;
      sectionAdapter2.setTextSize(18);
    } else if (i == 2131296591) {
      SectionAdapter sectionAdapter3 = this.sectionAdapter;
      sectionAdapter3.setTextSize(20);
    } else {
      SectionAdapter sectionAdapter4 = this.sectionAdapter;
      sectionAdapter4.setTextSize(22);
    }
  }

  /**
   * Delivered on the main thread while the fragment is registered, which is between setupViews and
   * onDestroyView. Code 4 reloads the current section, and other codes are ignored. With a null
   * sectionId, the request is still sent with that null.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoopBack(EventMessage eventMessage) {
    if (eventMessage.code == 4)
      loadSectionDetail(this.orderId, this.sectionId);
  }

  @Override
  public final void onAttach(Context context) {
    // callbacks stays null unless the host context implements ClipEdge. It is cleared again in
    // onDestroyView().
    super.onAttach(context);
    if (context instanceof ClipEdge) this.callbacks = (ClipEdge) context;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    this.orderId = arguments.getString("extra_order_id");
    this.title = arguments.getString("extra_title");
    this.subTitle = arguments.getString("extra_sub_title");
    // An absent "extra_chapters" string gives null here, and the flattening below is skipped.
    this.chapters = (List)
        new Gson().fromJson(arguments.getString("extra_chapters"), new ChapterListToken().getType());
    this.sectionIndexes = new ArrayList();
    List list = this.chapters;
    if (list != null) {
      // Null chapters and chapters without a section list are skipped. Example: chapters with 2
      // and 3 sections give five entries, and chapterIndex 3 selects the second section of the
      // second chapter.
      for (MemoirsChapterIndexVo chapterIndexVo : (List<MemoirsChapterIndexVo>) list) {
        if (chapterIndexVo != null && chapterIndexVo.getSectionIndexes() != null) {
          this.sectionIndexes.addAll(chapterIndexVo.getSectionIndexes());
        }
      }
      // Read only when the flattened list holds more than chapterIndex entries. Otherwise, and when
      // chapters is null, sectionId and currentSection stay null.
      if (this.sectionIndexes.size() > this.chapterIndex) {
        MemoirsSectionIndexVo memoirsSectionIndexVo = (MemoirsSectionIndexVo) this.sectionIndexes.get(this.chapterIndex);
        this.currentSection = memoirsSectionIndexVo;
        this.sectionId = memoirsSectionIndexVo.getSectionId();
      }
    }
    // Activity result launchers must be registered before the fragment is started, so this is done
    // in onCreate.
    this.chapterPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(19, this));
    requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
  }

  @Override
  public final void onDestroyView() {
    // The player is stopped and released and its reference nulled. Audio focus is abandoned and
    // pending handler messages and the loop-back runnable are removed, all before super.onDestroyView().
    AudioPlayerView audioPlayerView =
        ((ChapterBinding) this.binding).audioPlayerView;
    AudioController audioController = audioPlayerView.player;
    AudioPlayer audioPlayer = audioController.audioPlayer;
    if (audioPlayer.isPlaying()) audioController.audioPlayer.stop();
    audioController.audioPlayer.release();
    audioController.audioPlayer = null;
    audioController.audioManager.abandonAudioFocus(audioController);
    audioPlayerView.handler.removeMessages(0);
    ((ChapterBinding) this.binding).audioPlayerView.removeCallbacks(this.loopBackRunnable);
    super.onDestroyView();
    // Progress is saved after super.onDestroyView() with only the order and the current section
    // id. The other two request fields are sent as null.
    String orderId = this.orderId;
    String sectionId = this.sectionId;
    ResponseCallback responseCallback = new ResponseCallback(this, 4);
    Call call = ApiHelper.getApiService().setProgress(new SetProgressRequest(orderId, null, sectionId, null));
    // This request is registered under the tag "normal" and enqueued directly, not with logTag. It
    // is therefore not one of the requests carrying the tag that the following cancelRequests call
    // targets.
    ApiClient.getInstance().pendingCalls.add(new Pair<>("normal", responseCallback));
    call.enqueue(responseCallback);
    // Cancels the still-pending requests this fragment tagged with logTag, such as progress,
    // section detail and deletion calls.
    ApiClient.getInstance().cancelRequests(this.logTag);
    this.callbacks = null;
    EventBus.getDefault().unregister(this);
  }
}
