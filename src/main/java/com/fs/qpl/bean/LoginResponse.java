package com.fs.qpl.bean;

/**
 * Login answer: data holds the token and the member.
 */
public class LoginResponse extends BaseEntity {
    LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    /**
     * Payload of a login: the AppToken and the logged-in member.
     */
    public static class LoginData {
        private String token;
        private MemberEntity user;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public MemberEntity getUser() {
            return user;
        }

        public void setUser(MemberEntity user) {
            this.user = user;
        }
    }
}
