/*
 * Reply describing how an account is linked to three WeChat surfaces: a mini program, a public
 * account and a WeChat login. Each surface is a separate nested bean holding a nickname and one
 * boolean status, reached through the outer getters and setters. No bean is created by default, so
 * each outer getter returns null until its setter has run.
 */
package cool.welearn.xsz.model.account;

import cool.welearn.xsz.model.net.BaseResponse;

public class WeChatMapResponse extends BaseResponse {
    private MiniProgramBean miniProgram;
    private PublicAccountBean publicAccount;
    private WechatLoginBean wechatLogin;

    public MiniProgramBean getMiniProgram() {
        return miniProgram;
    }

    public PublicAccountBean getPublicAccount() {
        return publicAccount;
    }

    public WechatLoginBean getWechatLogin() {
        return wechatLogin;
    }

    public void setMiniProgram(MiniProgramBean miniProgramBean) {
        this.miniProgram = miniProgramBean;
    }

    public void setPublicAccount(PublicAccountBean publicAccountBean) {
        this.publicAccount = publicAccountBean;
    }

    public void setWechatLogin(WechatLoginBean wechatLoginBean) {
        this.wechatLogin = wechatLoginBean;
    }

    /**
     * Mini program link: a usage flag plus a nickname, with accessors named isIsUsed and
     * setIsUsed.
     */
    public static class MiniProgramBean {
        private boolean isUsed;
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public boolean isIsUsed() {
            return isUsed;
        }

        public void setIsUsed(boolean used) {
            isUsed = used;
        }

        public void setNickName(String name) {
            nickName = name;
        }
    }

    /**
     * Public account link: a follow flag, a nickname and the account name.
     */
    public static class PublicAccountBean {
        private boolean isFollow;
        private String nickName;
        private String publicAccountName;

        public String getNickName() {
            return nickName;
        }

        public String getPublicAccountName() {
            return publicAccountName;
        }

        public boolean isIsFollow() {
            return isFollow;
        }

        public void setIsFollow(boolean follow) {
            isFollow = follow;
        }

        public void setNickName(String name) {
            nickName = name;
        }

        public void setPublicAccountName(String accountName) {
            publicAccountName = accountName;
        }
    }

    /**
     * WeChat login link, where isIsUsed and setIsUsed read and write the isLogin field, so the
     * accessor names follow MiniProgramBean rather than the field name.
     */
    public static class WechatLoginBean {
        private boolean isLogin;
        private String nickName;

        public String getNickName() {
            return nickName;
        }

        public boolean isIsUsed() {
            return isLogin;
        }

        public void setIsUsed(boolean login) {
            isLogin = login;
        }

        public void setNickName(String name) {
            nickName = name;
        }
    }
}
