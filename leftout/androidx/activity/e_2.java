// Left out of the build: the parts of src/main/java/androidx/activity/e_2.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 7
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b2_2;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.f_2;

// ---- first commit line 30
import customview.AccessibilityHelper;
import drawable.StateDrawable;
import engine.WorkItem;
import engine.WorkQueue;
import helper.BundleHelper;
import iteration.ObserverIterator;
import logging.Logger;
import playback.PlaybackController;
import playback.PlaybackHolder;
import pushclient.PushConfig;
import pushclient.PushContext;
import app.push.util.PushSyncer;
import app.push.util.PushUtils;
import app.account.AccountInitializer;
import report.ReportHolder;
import report.ReportRunner;
import report.ReportState;
import room.TableObserver;
import room.TableTracker;
import scroll.AutoScroller;
import scroll.ScrollState;
import scroll.ScrollUtils;
import sheet.SheetSettler;
import sqlite.OpenHelper;
import sqlite.SqlQuery;
import sqlite.WritableDb;
import store.ReportStore;

// ---- first commit line 68
import com.xiaomi.mipush.sdk.NotificationClickedActivity;
import com.xiaomi.push.c5_2;
import com.xiaomi.push.gg;
import com.xiaomi.push.gk;
import com.xiaomi.push.hf;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.d2_2;
import com.xiaomi.push.service.f1_2;
import com.xiaomi.push.service.g1_2;
import com.xiaomi.push.service.i2_2;
import com.xiaomi.push.service.m1_2;

// ---- first commit line 81
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// ---- first commit line 115
  /**
   * Collects the ids in the first column of rows marked invalidated = 1. The cursor is closed on
   * both the normal and the failing path. It is called from kind 8 inside an open transaction.
   */
  public final Set queryInvalidatedTableIds() {
    TableTracker tableTracker = (TableTracker) target;
    SetBuilder setBuilder = new SetBuilder();
    // 使用 Room 封装的 query 方法
    Cursor query =
        tableTracker.database.query(
            new SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
    try {
      while (query.moveToNext()) {
        // 将查询到的表ID添加到 setBuilder 中
        setBuilder.add(query.getInt(0));
      }
    } catch (final Throwable th) {
      try {
        throw th;
      } catch (final Throwable th2) {
        // The original throwable goes to closeWithSuppressed so that a failure while closing does
        // not hide it, and it is then rethrown unchanged.
        DeviceUtils.closeWithSuppressed(query, th);
        throw th2;
      }
    }
    DeviceUtils.closeWithSuppressed(query, null);
    // 构建最终的集合
    final Set build = setBuilder.build();
    // openHelper is only required when something was invalidated; an empty result returns without
    // touching it.
    if (!build.isEmpty()) {
      if (((TableTracker) this.target).openHelper == null) {
        throw new IllegalStateException("Required value was null.".toString());
      }
      OpenHelper openHelper = ((TableTracker) target).openHelper;
      if (openHelper == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      } else {
        openHelper.execute();
      }
    }
    return build;
  }


// ---- first commit line 163
      case 0:
        try {
          // Only this exact message is swallowed; any other IllegalStateException is rethrown.
          ComponentActivity.j((ComponentActivity) target);
        } catch (IllegalStateException e) {
          if (!TextUtils.equals(
              e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
            throw e;
          }
        }
        return;
      case 1:
        {
          StateDrawable drawable = (StateDrawable) target;
          // 激活并通知重新绘制
          drawable.setActive(true);
          drawable.invalidateSelf();
          return;
        }
      case 2:
        {
          b2_2 switchWidget = (b2_2) this.target;
          switchWidget.l = null;
          // 触发重绘 Drawable 状态
          switchWidget.drawableStateChanged();
          return;
        }
      case 3:
        {
          {
            ActionMenuView actionMenuView = ((Toolbar) this.target).a;
            if (actionMenuView != null) {
              ActionMenuPresenter actionMenuPresenter = actionMenuView.t;
              if (actionMenuPresenter != null) {
                actionMenuPresenter.l();
              }
            }
            return;
          }
        }
      case 4:
        {
          AutoScroller scroller = (AutoScroller) target;

          if (!scroller.running) {
            return;
          }

          if (scroller.needsStart) {
            scroller.needsStart = false;
            ScrollState scrollState = scroller.state;

            scrollState.getClass();
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            scrollState.startTime = currentAnimationTimeMillis;
            scrollState.lastSample = -1L;
            scrollState.lastTime = currentAnimationTimeMillis;
            scrollState.velocity = 0.5f;
          }

          ScrollState scrollState2 = scroller.state;
          long lastSample = scrollState2.lastSample;
          // A lastSample of -1, as set on start, keeps this false, so the duration timeout only
          // applies once lastSample is positive.
          boolean finished =
              lastSample > 0
                  && AnimationUtils.currentAnimationTimeMillis() > lastSample + scrollState2.duration;

          if (finished || !scroller.canScroll()) {
            scroller.running = false;
            return;
          }

          // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once, so the view drops its current
          // touch gesture before it is scrolled programmatically.
          if (scroller.needsCancel) {
            scroller.needsCancel = false;
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent cancelEvent =
                MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            scroller.view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
          }

          long lastTime = scrollState2.lastTime;
          // A lastTime of 0 means the start block above never stamped this state.
          if (lastTime == 0) {
            throw new RuntimeException("Cannot compute scroll delta before calling start()");
          }
          long now = AnimationUtils.currentAnimationTimeMillis();
          float curveValue =
              scrollState2.curve(now);
          long elapsed = now - lastTime;
          scrollState2.lastTime = now;
          // -4c² + 4c is 0 at c = 0 and c = 1 and peaks at 1 when c = 0.5. For example, elapsed
          // 16, c 0.25 and scale 2 give 16 × 0.75 × 2 = 24. The int cast truncates toward zero.
          int delta = (int) (elapsed * (((-4.0f * curveValue) * curveValue) + (4.0f * curveValue)) * scrollState2.scale);


          ScrollUtils.scrollBy(scroller.scrollerTarget, delta);

          View view = scroller.view;
          WeakHashMap tags = ViewCompatState.tags;
          // The runnable re-posts itself for every animation frame until running is cleared or
          // canScroll() fails.
          ViewCompatHelper.postOnAnimation(view, (Runnable) this);

          return;
        }
      case 5:
        ((AccessibilityHelper) this.target).setPosition(0);
        return;
      case 6:
        {
          Object dataLock = ((LiveData) target).a;
          Object data;
          // The value is read and the field reset under the same lock. i(data) runs after the lock
          // is released, so it never executes while dataLock is held.
          synchronized (dataLock) {
            data = ((LiveData) target).f;
            ((LiveData) this.target).f = LiveData.k_2;
          }
          ((LiveData) target).i(data);
          return;
        }
      case 7:
        {
          ProcessLifecycleOwner tracker = (ProcessLifecycleOwner) target;
          // ON_PAUSE is sent first, when b is 0. ON_STOP then needs a to be 0 and c to be set, so
          // it can only follow a pause.
          if (tracker.b == 0) {
            tracker.c = true;
            tracker.f.q(Lifecycle$Event.ON_PAUSE);
          }
          if (tracker.a == 0 && tracker.c) {
            tracker.f.q(Lifecycle$Event.ON_STOP);
            tracker.d = true;
          }
          return;
        }
      case 8:
        {
          // The read lock is held across the checks and the transaction. The finally below
          // releases it on every path, including the early return.
          Lock readLock = ((TableTracker) target).database.readWriteLock.readLock();
          PushUtils.checkNotNullMessage(readLock, "readWriteLock.readLock()");
          readLock.lock();

          Set invalidatedTableIds;
          try {
            try {
              TableTracker tableTracker = (TableTracker) target;

              // 未初始化、没有待刷新操作或条件不满足时直接返回
              if (!tableTracker.isInitialized()
                  || !tableTracker.pendingRefresh.compareAndSet(true, false)
                  || ((TableTracker) target).database.getOpenHelper().getWritableDb().isReadOnly()) {
                return;
              }

              WritableDb writableDb = ((TableTracker) target).database.getOpenHelper().getWritableDb();

              // 开始事务
              writableDb.beginTransaction();

              try {
                // 获取失效的表 ID
                invalidatedTableIds = queryInvalidatedTableIds();
                // 设置事务成功
                writableDb.setTransactionSuccessful();
              } finally {
                // 结束事务
                writableDb.endTransaction();
              }
            } catch (IllegalStateException | SQLiteException th) {
              Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", th);
              invalidatedTableIds = EmptySet.INSTANCE;
            }
          } finally {
            readLock.unlock();

            ((TableTracker) target).getClass();
          }

          // 如果没有失效的表 ID，直接返回
          if (invalidatedTableIds.isEmpty()) {
            return;
          }

          // 通知所有观察者
          TableTracker tableTracker2 = (TableTracker) target;

          synchronized (tableTracker2.observers) {
            Iterator iterator = tableTracker2.observers.iterator();
            while (((ObserverIterator) iterator).hasNext()) {
              Map.Entry entry = (Map.Entry) ((ObserverIterator) iterator).next();
              ((TableObserver) entry.getValue()).onInvalidated(invalidatedTableIds);
            }
          }

          return;
        }
      case 9:
        {
          ViewPager viewPager = (ViewPager) this.target;
          viewPager.setScrollState(0);
          viewPager.p();
          return;
        }
      case 10:
        {
          f_2 statefulAdapter = (f_2) this.target;

          // 重置标志位
          statefulAdapter.h = false;

          statefulAdapter.d();

          return;
        }
      case 11:
        {
          com.bumptech.glide.k manager = (com.bumptech.glide.k) target;
          manager.c.a(manager);
          return;
        }
      case 12:
        {
          WorkQueue workQueue = (WorkQueue) this.target;
          workQueue.getClass();
          // This loop only ends on an interrupt, which restores the thread's interrupt status and
          // returns.
          while (true) {
            try {
              workQueue.process((WorkItem) workQueue.queue.remove());
            } catch (InterruptedException e) {
              Thread.currentThread().interrupt();
              return;
            }
          }
        }
      case 13:
        {
          ReportRunner runner = (ReportRunner) this.target;

          ReportState reportState1 = runner.state;
          // 读取 reportCount 配置
          reportState1.reportCount =
              ApiServiceProvider.getLong(reportState1.context, "reportCount", 100L);
          // 尝试获取包含所有上报的页数
          ReportStore store = runner.state.store;
          if (store != null && store.count() > 0L) {
            ReportState reportState = runner.state;
            // The page count is rounded up: 250 stored reports with reportCount 100 give 3 pages.
            // running is only cleared when the store has reports.
            reportState.pageCount =
                (int) Math.ceil((float) reportState.store.count() / runner.state.reportCount);
            // 上报数据
            runner.state.flushReports();
            runner.state.running = false;
          }
          return;
        }
      case 14:
        {
          try {
            ReportHolder holder = (ReportHolder) this.target;

            ReportState reportState2 = holder.state;
            reportState2.reportCount =
                ApiServiceProvider.getLong(reportState2.context, "reportCount", 100L);

            // Same steps as kind 13, but any exception is printed and swallowed.
            if (holder.state.store != null && holder.state.store.count() > 0L) {
              holder.state.pageCount =
                  (int) Math.ceil((float) holder.state.store.count() / holder.state.reportCount);
              holder.state.flushReports();
              holder.state.running = false;
              return;
            }
            return;
          } catch (Exception e2) {
            e2.printStackTrace();
            return;
          }
        }

// ---- first commit line 499
      case 16:
        {
          SheetSettler sheetSettler = (SheetSettler) target;
          sheetSettler.pending = false;

          // Check if the accessibility helper is enabled
          AccessibilityHelper accessibilityHelper =
              ((BottomSheetBehavior) sheetSettler.sheet).M;
          // When the helper is disabled, D is called only when L equals 2; otherwise nothing
          // happens.
          if (accessibilityHelper != null && accessibilityHelper.isEnabled()) {
            // Settle to the target state
            sheetSettler.settle(sheetSettler.targetState);
          } else {
            BottomSheetBehavior sheet = (BottomSheetBehavior) sheetSettler.sheet;
            if (sheet.L == 2) {
              sheet.D(sheetSettler.targetState);
            }
          }
          return;
        }

// ---- first commit line 548
          ApiHelper.uploadFile(file, insertActivity.uploadName, callback);
          return;
        }
      case 20:
        {
          SystemClock.uptimeMillis();
          BundleHelper.fail(this.target);
          // throw null raises a NullPointerException, so this branch never completes normally.
          throw null;
        }
      case 21:
        {
          PlaybackController controller = (PlaybackController)((PlaybackHolder) target).controller;
          int mode = PlaybackController.mode;
          controller.start();
          return;
        }
      case 22:
        {
          PlaybackController controller = (PlaybackController)((PlaybackHolder) target).controller;
          int mode = PlaybackController.mode;
          controller.stop();
          return;
        }
      case 23:
        {
          PushBatch PushBatch = (PushBatch) target;
          // An empty list ends the batch: the timeout is cancelled without interrupting it and
          // then cleared, so a later run does not cancel it again.
          if (((ArrayList) PushBatch.pending).size() == 0) {
            // Cancel the timeout task
            Future timeoutTask = (ScheduledFuture) PushBatch.timeoutTask;
            if (timeoutTask != null) {
              timeoutTask.cancel(false);
              PushBatch.timeoutTask = null;
            }
            return;
          }

          // Get the first item in the pending list
          Object firstItem = ((ArrayList) PushBatch.pending).remove(0);
          PushContext pushContext = (PushContext) PushBatch.pushContext;

          List arrayList =
              Arrays.asList(gk.class.cast(firstItem));
          String packageName = ((Context) pushContext.context).getPackageName();
          String string = PushConfig.forContext((Context) pushContext.context).getAppSecret();

          // A single item can come back as several messages, and each one is sent separately.
          ArrayList<hf> build =
              (ArrayList<hf>) g1_2.c(arrayList, packageName, string, 30720);
          Iterator<hf> it = build.iterator();
          while (it.hasNext()) {
            hf pushMessage = it.next();
            Logger.info(
                "MiTinyDataClient Send item by PushServiceClient.sendMessage(XmActionNotification)."
                    + ((gk) firstItem).d());
            PushSyncer.getInstance((Context) pushContext.context)
                .send(pushMessage, gg.Notification, true, null);
          }

          return;
        }
      case 24:
        {
          Logger.verbose("clicked activity finish by timeout.");
          ((NotificationClickedActivity) target).finish();
          return;
        }
      case 25:
        {
          f1_2 pushJobQueue = (f1_2) target;
          try {
            // If one job throws, the remaining jobs in this pass are skipped. c is set to false
            // whether or not a job threw.
            Collection values = pushJobQueue.d.values();
            Iterator it = values.iterator();
            while (it.hasNext()) {
              i2_2 job = (i2_2) it.next();
              job.a();
            }
          } catch (Exception e) {
            Logger.error("Sync job exception :" + e.getMessage());
          }
          pushJobQueue.c = false;

// ---- first commit line 636
        {
          hf message = (hf) this.target;
          byte[] encode =
              c5_2.x(
                  d2_2.d(
                      message.d(), message.b(), message, gg.Notification,
                      true));

          Context context = m1_2.c;
          // The encoded data is only sent when m1_2.c is an XMPushService; otherwise it is logged
          // and dropped.
          if (context instanceof XMPushService) {
            ((XMPushService) context).a(message.d(), encode, true);
            return;
          } else {
            Logger.error("UNDatas UploadNotificationDatas failed because not xmsf");
            return;
          }
        }
