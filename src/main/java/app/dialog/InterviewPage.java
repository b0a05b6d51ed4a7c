/*
 * Shows a height-limited list of interview items in a dialog and plays audio files through a
 * single AudioTrack. The constructor sizes and creates the track. setupViews builds the list and
 * attaches playbackListener as the adapter's extra. playAudio recreates the track when needed,
 * opens the file and starts a background thread. dismiss stops the track, deletes every path held
 * in tempFiles and then closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.media.AudioTrack;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.MultiTypeAdapter;
import app.base.BaseDialog;
import app.binding.MaxHeightListBinding;
import app.core.ActivityStack;
import app.input.DispatchListener;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.utils.AudioRecordUtil;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.FileUtil;
import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.api.DeviceUtils;

public final class InterviewPage extends BaseDialog {
    public final Context context;
    public final List items;
    public final int bufferSize;

    public AudioTrack audioTrack;
    public MultiTypeAdapter adapter;

    public InterviewPage(InterviewActivity context, ArrayList items) {
        super(context);
        this.context = context;
        this.items = items;
        // The buffer size is kept so playAudio can recreate the track with the same size.
        bufferSize = AudioRecordUtil.getAudioTrackBufferSize();
        audioTrack = AudioRecordUtil.initAudioTrack(bufferSize);
    }


    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dlg_interview_list, null, false);
        int id;
        id = R.id.content_layout;
        MaxHeightLinearLayout contentLayout = (MaxHeightLinearLayout) DeviceUtils.findChildViewById(R.id.content_layout, view);
        if (contentLayout != null) {
            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(R.id.recycler, view);
            if (recycler != null) {
                return new MaxHeightListBinding((FrameLayout) view, contentLayout, recycler);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // The list may grow to the screen height minus 220 dp and starts at half the screen
        // height, with index 1 of the metrics taken as the height. For example, with a 2000 px
        // screen and 220 dp converting to 660 px, the limits are 1340 px and 1000 px.
        int height = CommonUtils.getScreenDisplayMetrics(ActivityStack.getInstance().currentActivity())[1]
                - CommonUtils.dip2px(220);
        ((MaxHeightListBinding) binding).contentLayout.setMaxHeight(height);
        ((MaxHeightListBinding) binding).contentLayout.setMinimumHeight(
                CommonUtils.getScreenDisplayMetrics(ActivityStack.getInstance().currentActivity())[1] / 2);

        ((MaxHeightListBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        MultiTypeAdapter listAdapter = new MultiTypeAdapter(context, 2);
        adapter = listAdapter;
        // Set before setAdapter and setItems, so the adapter already holds the listener when any
        // row is bound.
        listAdapter.extra = playbackListener;
        ((MaxHeightListBinding) binding).recycler.setAdapter(listAdapter);
        adapter.setItems(items);
    }

    /**
     * Field initializers run after the BaseDialog constructor returns, so this listener is still
     * null if anything reads it during that constructor.
     */
    public final DispatchListener playbackListener = new DispatchListener(17, this);
    public static final int INITIAL_STATE = 0;
    public FileInputStream inputStream = null;
    public final ArrayList tempFiles = new ArrayList();
    public boolean playing = false;

    public final void playAudio(String audioPath) {
        playing = true;
        // A track not in STATE_INITIALIZED cannot play, so a new one is built with the saved
        // buffer size before play is called.
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            audioTrack = AudioRecordUtil.initAudioTrack(bufferSize);
        }

        audioTrack.play();
        final File file = new File(audioPath);
        try {
            // The stream is assigned to the field before the worker thread starts. If the file
            // does not exist, no thread is started.
            inputStream = new FileInputStream(file);
            new Thread(new androidx.activity.b_2(14, this)).start();
        } catch (FileNotFoundException ex) {
        }
    }

    @Override
    public final void dismiss() {
        // Playback is stopped before the temporary files are removed and the dialog closes.
        if (audioTrack != null) {
            audioTrack.stop();
        }
        if (!tempFiles.isEmpty()) {
            for (final Iterator iterator = tempFiles.iterator(); iterator.hasNext(); ) {
                final String path = (String) iterator.next();
                // A failed deletion is swallowed, so the remaining paths are still tried and
                // super.dismiss is still reached.
                try {
                    FileUtil.deleteFile(new File(path));
                } catch (Exception ex) {
                }
            }
        }

        super.dismiss();
    }
}
