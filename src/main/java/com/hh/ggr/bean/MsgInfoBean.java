/*
 * Holds a reply code and a list of messages, each with an int id, content, a created_at string and
 * a choice flag.
 */
package com.hh.ggr.bean;

import java.util.List;

/**
 * System messages.
 */
public class MsgInfoBean {
    private int code;
    private List<InfoBean> info;

    public int getCode() {
        return code;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String content;
        private String created_at;
        /**
         * Defaults to false and is the only field with a setter, so a screen can mark messages on
         * these objects without touching the rest of the data.
         */
        private boolean choice;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }
}
