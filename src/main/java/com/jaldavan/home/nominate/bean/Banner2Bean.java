/*
 * Models one banner entry as a serializable tree. The outer Banner2Bean carries id, type, ad index
 * and an untyped tag; its DataBean holds the display content, with LabelBean and HeaderBean nested
 * beneath. Each getter returns the stored reference and each setter replaces it, with no copying
 * or checks. Because every level implements Serializable, Java serialization can write the whole
 * tree, but only if the Object- and List-typed values it holds are themselves serializable.
 */
package com.jaldavan.home.nominate.bean;

import java.io.Serializable;
import java.util.List;

public class Banner2Bean implements Serializable {

    private int id;
    private String type;
    /**
     * Starts null and stays so until setData is called.
     */
    private DataBean data;
    /**
     * A plain int, so an unset value reads as 0.
     */
    private int adIndex;
    /**
     * Any value may be stored here; if it is not serializable, writing the bean with
     * ObjectOutputStream throws NotSerializableException.
     */
    private Object tag;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Static nested class, so instances exist without an outer Banner2Bean and can be built or
     * deserialized on their own.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String description;
        private String image;
        private String actionUrl;
        /**
         * shade and autoPlay are primitive booleans, so values never set read as false.
         */
        private boolean shade;
        private LabelBean label;
        private HeaderBean header;
        private boolean autoPlay;
        private String dataType;
        /**
         * adTrack and labelList are wildcard lists: elements come back as Object and must be cast
         * before use, and the setters accept a list of any element type.
         */
        private List<?> adTrack;
        private List<?> labelList;
        /**
         * Separate from the outer Banner2Bean id; the two are set independently.
         */
        private int id;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public boolean isShade() {
            return shade;
        }

        public LabelBean getLabel() {
            return label;
        }

        public HeaderBean getHeader() {
            return header;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public String getDataType() {
            return dataType;
        }

        public List<?> getAdTrack() {
            // Returns the stored list itself, so changes a caller makes to it show up in this
            // bean.
            return adTrack;
        }

        public List<?> getLabelList() {
            return labelList;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setActionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public void setShade(boolean shade) {
            this.shade = shade;
        }

        public void setLabel(LabelBean label) {
            this.label = label;
        }

        public void setHeader(HeaderBean header) {
            this.header = header;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setAdTrack(List<?> adTrack) {
            this.adTrack = adTrack;
        }

        public void setLabelList(List<?> labelList) {
            this.labelList = labelList;
        }

        /**
         * Changes only this inner id, never Banner2Bean's own id.
         */
        public void setId(int id) {
            this.id = id;
        }

        /**
         * text and card are strings, while detail is untyped and holds whatever value was set.
         */
        public static class LabelBean implements Serializable {

            private String text;
            private String card;
            private Object detail;

            public String getText() {
                return text;
            }

            public String getCard() {
                return card;
            }

            public Object getDetail() {
                return detail;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setCard(String card) {
                this.card = card;
            }

            public void setDetail(Object detail) {
                this.detail = detail;
            }
        }

        /**
         * Apart from id and textAlign, each field is typed Object, so getters carry no type
         * information and callers check with instanceof before casting.
         */
        public static class HeaderBean implements Serializable {

            /**
             * Primitive, so it reads as 0 when unset, unlike the Object fields, which read as
             * null.
             */
            private int id;
            private Object title;
            private Object subTitle;
            private Object icon;
            private Object cover;
            private Object label;
            private Object description;
            private Object rightText;
            private Object labelList;
            private Object actionUrl;
            private Object font;
            /**
             * The only String field in HeaderBean.
             */
            private String textAlign;
            private Object subTitleFont;

            public int getId() {
                return id;
            }

            public Object getTitle() {
                return title;
            }

            public Object getSubTitle() {
                return subTitle;
            }

            public Object getIcon() {
                return icon;
            }

            public Object getCover() {
                return cover;
            }

            public Object getLabel() {
                return label;
            }

            public Object getDescription() {
                return description;
            }

            public Object getRightText() {
                return rightText;
            }

            public Object getLabelList() {
                return labelList;
            }

            public Object getActionUrl() {
                return actionUrl;
            }

            public Object getFont() {
                return font;
            }

            /**
             * Returns the stored string unchanged; no alignment value is checked here.
             */
            public String getTextAlign() {
                return textAlign;
            }

            public Object getSubTitleFont() {
                return subTitleFont;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public void setSubTitle(Object subTitle) {
                this.subTitle = subTitle;
            }

            public void setIcon(Object icon) {
                this.icon = icon;
            }

            public void setCover(Object cover) {
                this.cover = cover;
            }

            public void setLabel(Object label) {
                this.label = label;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setRightText(Object rightText) {
                this.rightText = rightText;
            }

            public void setLabelList(Object labelList) {
                this.labelList = labelList;
            }

            public void setActionUrl(Object actionUrl) {
                this.actionUrl = actionUrl;
            }

            public void setFont(Object font) {
                this.font = font;
            }

            public void setTextAlign(String textAlign) {
                this.textAlign = textAlign;
            }

            public void setSubTitleFont(Object subTitleFont) {
                this.subTitleFont = subTitleFont;
            }
        }
    }
}
