package com.example.fingerpaint;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_clear = 0x7f070087;
        public static int ic_launcher_background = 0x7f07008b;
        public static int ic_launcher_foreground = 0x7f07008c;
        public static int ic_load = 0x7f07008d;
        public static int ic_redo = 0x7f070095;
        public static int ic_save = 0x7f070096;
        public static int ic_tree = 0x7f070098;
        public static int ic_undo = 0x7f070099;
        public static int swatch_border = 0x7f0700e1;
        public static int swatch_selected = 0x7f0700e2;

        private drawable() {}
    }

    public static final class id {
        public static int btnClear = 0x7f080058;
        public static int btnLoad = 0x7f080059;
        public static int btnRedo = 0x7f08005a;
        public static int btnSave = 0x7f08005b;
        public static int btnTree = 0x7f08005c;
        public static int btnUndo = 0x7f08005d;
        public static int colorBar = 0x7f080070;
        public static int paintView = 0x7f080135;
        public static int sizeBar = 0x7f08016d;
        public static int treePanel = 0x7f0801b6;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f0b001c;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;
        public static int clear = 0x7f0f0027;
        public static int load = 0x7f0f0031;
        public static int redo = 0x7f0f009b;
        public static int save = 0x7f0f009c;
        public static int tree = 0x7f0f00a4;
        public static int undo = 0x7f0f00a5;

        private string() {}
    }
}
