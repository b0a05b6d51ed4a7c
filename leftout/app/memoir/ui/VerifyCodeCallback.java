// Left out of the build: the parts of src/main/java/app/memoir/ui/VerifyCodeCallback.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 90
                        AccountDaoImpl dao = AppDatabase.getInstance(UserSession.context).accountDao();
                        Database database = (Database) dao.database;
                        database.assertNotSuspendingTransaction();
                        SharedStatement deleteStatement = (SharedStatement) dao.deleteStatement;
                        SqlStatement statement = deleteStatement.acquire();
                        // Parameter 1 is bound on both paths, so the shared statement never runs
                        // with a leftover binding from an earlier use.
                        if (accountId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, accountId);
                        }
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                            deleteStatement.release(statement);
                        }
                        // Event 2 is posted only after the transaction has ended, so subscribers
                        // see the row already gone.
                        MessageBus.getDefault().post(new EventMessage(2));
