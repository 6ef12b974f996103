package com.dordaza.dilmil.ui.java_ui.bean;

/**
 * The user's identity verification.
 */
public class AuthBean {

    private int code;

    private String msg;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * status: 0 not submitted, 1 under review, 2 verified, 3 refused. zhenmian and fanmian are the
     * URLs of the front and back pictures of the card.
     */
    public static class DataBean {

        private int status;

        private String true_name;

        private String id_number;

        private String zhenmian;

        private String fanmian;

        public int getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getId_number() {
            return id_number;
        }

        public String getZhenmian() {
            return zhenmian;
        }

        public String getFanmian() {
            return fanmian;
        }
    }
}
