package ru.noties.jlatexmath.android;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int jlmv_alignHorizontal = 0x7f0402d4;

        public static int jlmv_alignVertical = 0x7f0402d5;

        public static int jlmv_background = 0x7f0402d6;

        public static int jlmv_latex = 0x7f0402d7;

        public static int jlmv_textColor = 0x7f0402d8;

        public static int jlmv_textSize = 0x7f0402d9;
    }

    public static final class id {
        private id() {}

        public static int center = 0x7f090197;

        public static int end = 0x7f090398;

        public static int start = 0x7f090baf;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] JLatexMathView = {
            0x7f0402d4, 0x7f0402d5, 0x7f0402d6, 0x7f0402d7,
            0x7f0402d8, 0x7f0402d9
        };

        public static int JLatexMathView_jlmv_alignHorizontal = 0;

        public static int JLatexMathView_jlmv_alignVertical = 1;

        public static int JLatexMathView_jlmv_background = 2;

        public static int JLatexMathView_jlmv_latex = 3;

        public static int JLatexMathView_jlmv_textColor = 4;

        public static int JLatexMathView_jlmv_textSize = 5;
    }
}
