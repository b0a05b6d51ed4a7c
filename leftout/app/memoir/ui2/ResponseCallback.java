// Left out of the build: the parts of src/main/java/app/memoir/ui2/ResponseCallback.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 134
                        linearLayoutManager.x = 0;
                        linearLayoutManager.y = 0;
                        a0_2 savedState = linearLayoutManager.z;
                        if (savedState != null) {
                            savedState.a = -1;
                        }
                        linearLayoutManager.p0();
