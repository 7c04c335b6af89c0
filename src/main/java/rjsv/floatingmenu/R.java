package rjsv.floatingmenu;

public final class R {
    private R() {}

    public static final class attr {
        public static final int anchored = 2130968745;
        public static final int animationType = 2130968748;
        public static final int dispositionEndAngle = 2130968997;
        public static final int dispositionStartAngle = 2130968998;
        public static final int subActionButtonRadius = 2130969544;

        private attr() {}
    }

    public static final class drawable {
        public static final int defaultimage = 2131231022;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 2131886127;

        private string() {}
    }

    public static final class styleable {
        public static final int FloatingMenuButton_anchored = 0;
        public static final int FloatingMenuButton_animationType = 1;
        public static final int FloatingMenuButton_dispositionEndAngle = 2;
        public static final int FloatingMenuButton_dispositionStartAngle = 3;
        public static final int FloatingMenuButton_subActionButtonRadius = 4;
        public static final int[] FloatingMenuButton = new int[]{
                R.attr.anchored,
                R.attr.animationType,
                R.attr.dispositionEndAngle,
                R.attr.dispositionStartAngle,
                R.attr.subActionButtonRadius
        };

        private styleable() {}
    }
}
