/*
 * A plain account holder filled only through Builder; outside code can read just userId and
 * trialLimit.
 */
package com.telvorix.mymemoir.retrofit.bean;

/**
 * The logged-in account, as the login and account-info responses give it.
 */
public class User {
    private String userId;
    private String mobile;
    private String nickname;
    private String avatarUrl;
    private boolean trialLimit;

    public String getUserId() {
        return userId;
    }

    public boolean isTrialLimit() {
        return trialLimit;
    }

    public static final class Builder {
        /**
         * One User per builder: each setter writes into it and build hands back that same object.
         * A setter called after build therefore changes the User already returned, and a second
         * build returns the same instance.
         */
        private final User user = new User();

        public Builder userId(String userId) {
            user.userId = userId;
            return this;
        }

        public Builder mobile(String mobile) {
            user.mobile = mobile;
            return this;
        }

        public Builder nickname(String nickname) {
            user.nickname = nickname;
            return this;
        }

        public Builder avatarUrl(String avatarUrl) {
            user.avatarUrl = avatarUrl;
            return this;
        }

        public Builder trialLimit(boolean trialLimit) {
            user.trialLimit = trialLimit;
            return this;
        }

        public User build() {
            return user;
        }
    }
}
