package com.github.teldenor.library;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int check_base_color = 0x7f0300ad;
        public static final int check_tick_color = 0x7f0300ae;
        public static final int clickable = 0x7f0300cb;
        public static final int radius = 0x7f0303a5;
        public static final int rate = 0x7f0303a6;
        public static final int uncheck_base_color = 0x7f0304f2;
    }

    public static final class color {
        private color() {}

        public static final int tick_gray = 0x7f050314;
        public static final int tick_white = 0x7f050315;
        public static final int tick_yellow = 0x7f050316;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0f002b;
    }
    public static final class styleable {

        public static final int[] TickView = { 0x7f0300ad, 0x7f0300ae, 0x7f0300cb, 0x7f0303a5, 0x7f0303a6, 0x7f0304f2 };

        public static final int TickView_check_base_color = 0;

        public static final int TickView_check_tick_color = 1;

        public static final int TickView_clickable = 2;

        public static final int TickView_radius = 3;

        public static final int TickView_rate = 4;

        public static final int TickView_uncheck_base_color = 5;

        private styleable() {}
    }
    public static final class id {
        private id() {}

        public static final int fast = 0x7f080183;
        public static final int normal = 0x7f080351;
        public static final int slow = 0x7f080479;
    }
}
