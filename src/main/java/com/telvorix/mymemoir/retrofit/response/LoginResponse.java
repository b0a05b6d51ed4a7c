/*
 * Holds a login result: a session token, a first flag, user fields and a trial-limit flag, which
 * getUser folds into a User.
 */
package com.telvorix.mymemoir.retrofit.response;

import java.util.Objects;
import com.telvorix.mymemoir.retrofit.bean.User;

public class LoginResponse {
    private Boolean first;

    private String avatarUrl;

    private String mobile;

    private String nickname;

    private String userId;

    private String token;

    private Boolean trialLimit;

    public String getToken() {
        return token;
    }

    /**
     * Returns the boxed flag unchanged, so it may be null.
     */
    public Boolean getFirst() {
        return first;
    }

    public User getUser() {
        return new User.Builder()
                .userId(userId)
                .mobile(mobile)
                .nickname(nickname)
                .avatarUrl(avatarUrl)
                .trialLimit(isTrialLimit())
                .build();
    }

    public boolean isTrialLimit() {
        // A null trialLimit counts as false, so getUser always passes the builder a definite
        // boolean.
        return Objects.equals(Boolean.TRUE, trialLimit);
    }
}
