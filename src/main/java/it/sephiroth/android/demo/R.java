package it.sephiroth.android.demo;

public final class R {
    public static final class drawable {
        public static final int android=0x7f020003;
        public static final int icon=0x7f02005a;
        public static final int politicalmapbig=0x7f020072;
    }
    public static final class layout {
        public static final int main=0x7f030020;
    }
    public static final class string {
        public static final int app_name=0x7f050023;
        public static final int hello=0x7f050022;
    }
    public static final class id {
        public static final int imageView1=0x7f07004e;
    }
}
