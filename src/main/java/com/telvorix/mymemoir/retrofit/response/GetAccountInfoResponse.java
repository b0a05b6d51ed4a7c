/*
 * Holds account fields and turns them into a User on request.
 */
package com.telvorix.mymemoir.retrofit.response;

import com.telvorix.mymemoir.retrofit.bean.User;

public class GetAccountInfoResponse {
    private String userId;

    private String nickname;

    private String avatarUrl;

    private String mobile;

    public User getUser() {
        // Builds a new User on each call from the four fields; unlike LoginResponse.getUser, it
        // sets no trialLimit.
        return new User.Builder()
                .userId(userId)
                .mobile(mobile)
                .nickname(nickname)
                .avatarUrl(avatarUrl)
                .build();
    }
}
