// Left out of the build: the parts of src/main/java/app/memoir/ui2/AlbumPickFragment.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 238
                r0.e_2 loaderManager = okio.t_2.j(this);
                r0.d_2 loaderState = loaderManager.g;
                if (loaderState.d) {
                    throw new IllegalStateException("Called while creating a loader");
                }
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    throw new IllegalStateException("restartLoader must be called on the main thread");
                }
                // When no loader is registered under id 0 yet, priorLoader (null) is passed.
                r0.b_2 loaderInfo = (r0.b_2) loaderState.c.c(0, null);
                loaderManager.z(this, loaderInfo != null ? loaderInfo.j(false) : priorLoader);
