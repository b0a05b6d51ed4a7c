// Left out of the build: the parts of src/main/java/app/memoir/ui/PdfPagerAdapter.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 58
        // Nulls are padded in so set(position) works. fragments gets no padding, so it must
        // already hold an entry at position or set throws IndexOutOfBoundsException.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        savedStates.set(position, fragment.p() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        fragments.set(position, null);

        curTransaction.j(fragment);
        if (fragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    public boolean isTransactionRunning;

    @Override
    public final void finishUpdate() {
        if (curTransaction != null) {
            // The flag blocks re-entry. A nested finishUpdate skips running the transaction, and
            // the finally block resets the flag even when it throws.
            if (!isTransactionRunning) {
                try {
                    isTransactionRunning = true;
                    if (curTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    curTransaction.p.x(curTransaction, true);
                } finally {
                    isTransactionRunning = false;
                }
            }
            // The transaction is dropped in every case, so the next destroyItem starts a fresh
            // one.
            curTransaction = null;
        }

// ---- first commit line 97
    public final void restoreState(Parcelable state, ClassLoader loader) {
        // A null state leaves both lists untouched.
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] parcelableArrays = bundle.getParcelableArray("states");

// ---- first commit line 104
            // Both lists are cleared before refilling, so no entries from before the restore
            // survive.
            savedStates.clear();
            fragments.clear();

            if (parcelableArrays != null) {
                for (int i = 0; i < parcelableArrays.length; i++) {
                    savedStates.add((Fragment.SavedState) parcelableArrays[i]);
                }
            }

            for (String key : bundle.keySet()) {
                // A key of "f" plus an index, such as "f3", fills slot 3. Any other key starting
                // with "f" makes parseInt throw NumberFormatException.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.D(key, bundle);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.S(false);
                        fragments.set(index, f);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
