/*
 * Course detail reply. The live tab puts name, desc and price into its texts, loads the Android
 * cover from img_info_arr, shows or hides its live and buy buttons from course_info_button, and
 * adds a contents tab only when tab_mulu says to show it.
 */
package com.lansalio.wzcj.bean;

public class BeanKexqnew extends BaseBean {
    /**
     * Extra text that the live tab puts in front of msg in its failure toast.
     */
    private String tip;
    /**
     * Typed as Object, so its shape is not fixed by this class and callers must cast it.
     */
    private Object other_data;
    private DataBean data;

    public String getTip() { return tip; }
    public Object getOther_data() { return other_data; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String desc;
        /**
         * The price stays a string and is shown as it arrives, with no parsing.
         */
        private String price;
        private int purchase_package_id;
        private ArdBean img_info_arr;
        private ImgDescArrBean img_desc_arr;
        private CourseInfoButtonBean course_info_button;
        private TabMuluBean tab_mulu;
        private ChatDataBean course_chat;

        public String getName() { return name; }
        public String getDesc() { return desc; }
        public String getPrice() { return price; }
        public int getPurchase_package_id() { return purchase_package_id; }
        public ArdBean getImg_info_arr() { return img_info_arr; }
        public ImgDescArrBean getImg_desc_arr() { return img_desc_arr; }
        public CourseInfoButtonBean getCourse_info_button() { return course_info_button; }
        public TabMuluBean getTab_mulu() { return tab_mulu; }
        public ChatDataBean getCourse_chat() { return course_chat; }

        /**
         * Same shape as ArdBean but its own type, so it cannot be passed where an ArdBean is
         * expected.
         */
        public static class ImgDescArrBean {
            private String ard;

            public String getArd() { return ard; }
        }

        public static class CourseInfoButtonBean {
            private LiveButtonBean live_button;
            private BuyButtonBean buy_button;

            public LiveButtonBean getLive_button() { return live_button; }
            public BuyButtonBean getBuy_button() { return buy_button; }

            /**
             * is_show sets the live button to VISIBLE or GONE, and name becomes its label.
             */
            public static class LiveButtonBean {
                private boolean is_show;
                private String name;

                public boolean isIs_show() { return is_show; }
                public String getName() { return name; }
            }

            /**
             * is_show sets the buy button to VISIBLE or GONE, and name becomes its label.
             */
            public static class BuyButtonBean {
                private boolean is_show;
                private String name;

                public boolean isIs_show() { return is_show; }
                public String getName() { return name; }
            }
        }

        /**
         * When is_show is true the live tab adds a second page titled with name; otherwise only
         * the intro page exists.
         */
        public static class TabMuluBean {
            private boolean is_show;
            private String name;

            public boolean isIs_show() { return is_show; }
            public String getName() { return name; }
        }

        public static class ChatDataBean {
            private int chat_id;
            private String chat_name;

            public int getChat_id() { return chat_id; }
            public String getChat_name() { return chat_name; }
        }
    }
}
