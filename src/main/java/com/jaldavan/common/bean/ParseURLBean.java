/*
 * Holds a resolved playback address: the outer bean wraps a ParseUrlDataBean with a url, a keyPath
 * and a map of header names to values.
 */
package com.jaldavan.common.bean;

import com.jaldavan.base.bean.BaseBean;

import java.util.Map;

public class ParseURLBean extends BaseBean {

    private ParseUrlDataBean data;

    public ParseUrlDataBean getData() {
        return data;
    }

    public void setData(ParseUrlDataBean data) {
        this.data = data;
    }

    public static class ParseUrlDataBean {

        private String url;
        private String keyPath;
        private Map<String, String> playHeader;

        /**
         * Returns the stored map itself, so edits through the result change this bean; it is null
         * until set.
         */
        public Map<String, String> getPlayHeader() {
            return playHeader;
        }

        public String getKeyPath() {
            return keyPath;
        }

        public String getUrl() {
            return url;
        }


        public void setPlayHeader(Map<String, String> playHeader) {
            this.playHeader = playHeader;
        }

        public void setKeyPath(String keyPath) {
            this.keyPath = keyPath;
        }

        public void setUrl(String url) {
            this.url = url;
        }


        /**
         * Its fields are spelled with capitals, Referer and User_Agent, and the getters and
         * setters keep those spellings.
         */
        public static class PlayHeaderBean {
            private String Referer;
            private String User_Agent;

            public String getReferer() {
                return Referer;
            }

            public String getUser_Agent() {
                return User_Agent;
            }

            /**
             * The parameter is referer and the field Referer, which differ by case, so no this is
             * needed. Renaming the parameter to Referer would make the line assign the parameter
             * to itself.
             */
            public void setReferer(String referer) {
                Referer = referer;
            }

            public void setUser_Agent(String user_Agent) {
                User_Agent = user_Agent;
            }
        }
    }
}
