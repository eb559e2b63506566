package com.belsavik.snakeotronic;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int amazonappstore=0x7f020000;
        public static final int help01=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int ic_menu_about=0x7f020003;
        public static final int belsavik=0x7f020004;
        public static final int promo3d=0x7f020005;
        public static final int promoapps=0x7f020006;
        public static final int promodontyou=0x7f020007;
        public static final int promoicedflowers=0x7f020008;
        public static final int promoquad=0x7f020009;
        public static final int promosignorita=0x7f02000a;
        public static final int promoufo=0x7f02000b;
        public static final int promovivian=0x7f02000c;
    }
    public static final class id {
        public static final int about=0x7f060004;
        public static final int abouttext=0x7f060001;
        public static final int help=0x7f060003;
        public static final int help01=0x7f060002;
        public static final int pm=0x7f060000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int help=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class menu {
        public static final int menu=0x7f050000;
    }
    public static final class string {
        public static final int about_headline1=0x7f040004;
        public static final int about_headline2=0x7f040005;
        public static final int about_label=0x7f040002;
        public static final int about_text=0x7f040006;
        public static final int about_title=0x7f040003;
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
        public static final int help_text1=0x7f040008;
        public static final int help_title=0x7f040007;
    }
}
