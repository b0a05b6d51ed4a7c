package app.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import android.app.Activity;

/**
 * The activities alive in this process. BaseActivity pushes each one in onCreate and removes it in
 * onDestroy; activityMap holds the same activities by class name.
 */
public final class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();

    public final Stack<Activity> activities = new Stack<>();
    public final Map<String, Activity> activityMap = new HashMap<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }
}
