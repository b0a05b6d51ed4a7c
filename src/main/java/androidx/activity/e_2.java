/*
 * Runs one of several small UI or background actions chosen by an integer kind. The constructor
 * only stores the pair, and run casts target to the type that kind expects, so a mismatched pair
 * fails with ClassCastException. Kind 17 also raises the soft keyboard for a View.
 */
package androidx.activity;

import action.AttachAdapter;
import auth.AuthConstants;
import app.core.TaskRunnable;
import app.binding.PackageDetailBinding;
import app.memoir.ui.InsertImageCallback;
import task.TaskCallable;
import app.api.ApiHelper;
import app.api.ApiServiceProvider;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.activity.DraftInsertImageActivity;
import com.telvorix.mymemoir.activity.PackageDetailActivity;

import sdkcore.SdkPreloader;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * One Runnable shared by many unrelated posts: kind picks the branch and fixes the type target is
 * cast to. 15 starts the one-key login SDK, 18 sizes the package detail's content, 19 uploads a
 * cropped picture. Other kinds do nothing.
 */
public final class e_2 implements Runnable {
  /**
   * Selects the branch in run; any value other than 15, 17, 18 or 19 returns at once.
   */
  public final int kind;
  /**
   * Not checked for null or type before the cast, so the caller must pair it with the matching
   * kind.
   */
  public final Object target;

  public e_2(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 15:
        // 创建自定义线程池
        {
          SdkPreloader initializer = (SdkPreloader) target;
          ExecutorService executorService = initializer.executor;

          // 检查线程池是否已关闭或未初始化
          if (executorService == null || executorService.isShutdown()) {
            // 配置线程池参数
            int corePoolSize = 8; // 核心线程数
            // With an unbounded deque, ThreadPoolExecutor adds threads beyond the 8 core ones only
            // when the queue refuses a task, which this queue does not do.
            int maximumPoolSize = Integer.MAX_VALUE; // 最大线程数，不设上限
            long keepAliveTime = 120L; // 线程闲置超时时间
            TimeUnit unit = TimeUnit.SECONDS;

            // 使用无界队列来缓存任务
            LinkedBlockingDeque workQueue = new LinkedBlockingDeque<Runnable>();

            // 初始化自定义线程池
            initializer.executor =
                new ThreadPoolExecutor(
                    corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    unit,
                    workQueue);
          }

          // 执行任务
          Executor executor = initializer.executor;

          AttachAdapter action = new AttachAdapter(23);
          FutureTask futureTask = null;

          try {
            futureTask = new FutureTask<>(new TaskCallable(2, action));
          } catch (Exception e) {
            String str = AuthConstants.value;
          }

          // The pool lives on the initializer and is rebuilt only when absent or shut down, so
          // repeated kind-15 runs share it.
          executor.execute(futureTask);

          // 清空 uuid
          ApiServiceProvider.putString(initializer.context, "uuid", "");
          // -20 is the highest priority Android accepts; it applies to the thread running this
          // Runnable and stays set after run returns.
          android.os.Process.setThreadPriority(-20);
          // Passes a wall-clock time and a monotonic uptime, both read at this moment.
          initializer.startInit(System.currentTimeMillis(), 1, SystemClock.uptimeMillis());
          return;
        }
      case 17:
        {
          View view2 = (View) target;
          InputMethodManager inputMethodManager =
              (InputMethodManager) view2.getContext().getSystemService("input_method");
          // Flag 1 is SHOW_IMPLICIT; the keyboard appears only if this view is the one the input
          // method is serving.
          inputMethodManager.showSoftInput(view2, 1);
          return;
        }
      case 18:
        {
          PackageDetailActivity detailActivity = (PackageDetailActivity) target;
          PackageDetailBinding binding = (PackageDetailBinding) detailActivity.binding;
          // The height is read when this runs, so if it runs before layout, getHeight is 0 and the
          // minimum stays 0.
          binding.rootView.findViewById(2131296620).setMinimumHeight(binding.collapsingLayout.getHeight());
          return;
        }
      case 19:
        {
          j_2 holder = (j_2) ((TaskRunnable) this.target).extra;
          // With no holder attached, nothing is uploaded.
          if (holder == null) {
            return;
          }
          DraftInsertImageActivity insertActivity = (DraftInsertImageActivity) holder.b;
          File file = new File(insertActivity.cropTempPath);
          InsertImageCallback callback = new InsertImageCallback(insertActivity, 0);
          // The outcome is reported to a callback that holds the activity.
          ApiHelper.uploadFile(file, insertActivity.tag, callback);
          return;
        }
      default:
        return;
    }
  }
}
