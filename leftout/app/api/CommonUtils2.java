// Left out of the build: the parts of src/main/java/app/api/CommonUtils2.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 148

    /**
     * Sync runs only when the stored time is older than the configured interval (default 1209600),
     * both in seconds. The very first call queues no task and only records the time, so the
     * interval counts from then.
     */
    public static void maybeSyncInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
        long l = sharedPreferences.getLong("last_sync_info", -1L);
        long l2 = System.currentTimeMillis() / 1000L;
        long l3 = j0_2.f((Context)context).e(gl.SyncInfoFrequency.a(), 1209600);
        if (l != -1L) {
            // Math.abs counts a clock set backwards as elapsed time too, so a far-future stored
            // value still triggers a sync.
            if (Math.abs(l2 - l) <= l3) {
                return;
            }
            com.xiaomi.push.h_2.a(context).b(new SyncInfoTask(0, context, true), 0);
        }
        // Reached on first run or after queuing the task. commit() writes synchronously, so the
        // next call sees the new time.
        sharedPreferences.edit().putLong("last_sync_info", l2).commit();
    }

    /**
     * Each key that is present replaces the whole local set: existing entries are removed first,
     * then the comma list is added. An empty value clears the set, and an absent key leaves it
     * untouched.
     */
    public static void applyLocalInfo(Context context, hf localInfo) {
        Logger.d("need to update local info with: " + localInfo.a_6());
        String value = (String) localInfo.a_6().get("accept_time");
        if (value != null) {
            synchronized (PushClient.class) {
                SharedPreferences.Editor editor = context.getSharedPreferences("mipush_extra", 0).edit();
                // The stored accept_time is dropped even when the value below has no single "-"
                // and nothing is reapplied.
                editor.remove("accept_time");
                editor.apply();
            }
            String[] parts = value.split("-");
            if (parts.length == 2) {
                PushClient.setAcceptTime((Context)context, (String)parts[0], (String)parts[1]);
                // A window of 00:00-00:00 is treated as pausing push. Any other two-part value
                // resumes it.
                if ("00:00".equals((Object)parts[0]) && "00:00".equals((Object)parts[1])) {
                    PushSettings.getInstance((Context)context).setPaused(true);
                } else {
                    PushSettings.getInstance((Context)context).setPaused(false);
                }
            }
        }
        if ((value = (String) localInfo.a_6().get("aliases")) != null) {
            synchronized (PushClient.class) {
                for (String alias : (ArrayList<String>) PushClient.getAllAliases(context)) {
                    PushClient.removeAlias(context, alias);
                }
            }
            if (!"".equals(value)) {
                String[] aliases = value.split(",");
                for (String alias : aliases) {
                    PushClient.addAlias(context, alias);
                }
            }
        }
        if ((value = (String) localInfo.a_6().get("topics")) != null) {
            synchronized (PushClient.class) {
                for (String topic : (ArrayList<String>) PushClient.getAllTopics(context)) {
                    PushClient.removeTopic(context, topic);
                }
            }
            if (!"".equals(value)) {
                String[] topics = value.split(",");
                for (String topic : topics) {
                    PushClient.addTopic(context, topic);
                }
            }
        }
        if ((value = (String) localInfo.a_6().get("user_accounts")) != null) {
            synchronized (PushClient.class) {
                for (String account : (ArrayList<String>) PushClient.getAllUserAccounts(context)) {
                    PushClient.removeUserAccount(context, account);
                }
            }
            if (!"".equals(value)) {
                String[] accounts = value.split(",");
                int n = accounts.length;
                for (int i = 0; i < n; ++i) {
                    PushClient.addUserAccount(context, accounts[i]);
                }
            }
        }
    }

    public static void initEntry(Context context, Class cls) {
        if (!initialized) {
            try {
                // The flag is set before the call, so a failed load is logged once and never
                // retried.
                initialized = true;
                // The receiver is ignored for a static method, so passing the Class object works.
                cls.getDeclaredMethod("InitEntry", Context.class).invoke(cls, context);
            } catch (Throwable throwable) {
                Logger.d("mdid:load lib error " + throwable);
            }

        }
    }


// ---- first commit line 269
    }

    public static String getListPrefix(ArrayList<String> list) {
        String suffix = joinSortedList(list);
        String prefix = "";
        String at = c5_2.A(suffix);
        // A prefix is taken only when the result is longer than 4 chars, so exactly 4 chars yields
        // "".
        if (!TextUtils.isEmpty(at) && at.length() > 4) {
            prefix = at.substring(0, 4).toLowerCase();
        }
        return prefix;
    }

    public static String joinSortedList(ArrayList<String> arrayList) {
        String result = "";
        if (c5_2.w(arrayList)) {
            return "";
        } else {
            ArrayList<String> sortedList = new ArrayList<>(arrayList);
            // The list is copied so the caller's order is untouched. The fixed CHINA collator
            // gives the same order on every device locale, e.g. ["b","a"] becomes "a,b".
            Collections.sort(sortedList, Collator.getInstance(Locale.CHINA));
            for (String str : sortedList) {
                if (!TextUtils.isEmpty(result)) {
                    result = BundleHelper.concat(result, ",");
                }
                result = BundleHelper.concat(result, str);
            }

            return result;
        }

// ---- first commit line 361

    public static void syncParentOffset(View view, ShapeHolder shapeHolder) {
        float f = 0.0f;
        TintResolver colorStateList = shapeHolder.state.tintResolver;
        // Only auto-tinted shapes track ancestor elevation.
        if (!(colorStateList != null && colorStateList.autoTint)) {
            return;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            // Sums elevation of every View ancestor up to the first non-View parent.
            f += ElevationCompat.getElevation(parentView);
            parent = parent.getParent();
        }
        ShapeState constantState = shapeHolder.state;
        // Notifies only on a real change, so repeated calls with the same hierarchy cost nothing.
        if (constantState.parentElevation != f) {
            constantState.parentElevation = f;
            shapeHolder.onParentElevationChanged();
        }
    }

