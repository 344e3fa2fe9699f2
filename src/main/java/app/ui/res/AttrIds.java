/*
 * Holds ninety-four int fields, each a small position from 0 to 35, and fifteen int arrays of
 * large ascending ids, all assigned in one static block. Because they are set there rather than by
 * constant initializers, they are not compile-time constants, so other classes read them at run
 * time instead of copying them in. The positions only make sense against the order of the arrays
 * they count into, so any edit to an array's contents or order must come with matching edits to
 * the positions.
 */
package app.ui.res;

// Styleable attribute indices and attribute id arrays.
public abstract class AttrIds {
    /**
     * These fields are read-only after class initialization. Their values are small positions, far
     * below the array entries, and the same value recurs across many fields.
     */
    public static final int attrSlot01;
    public static final int attrSlot02;
    public static final int attrSlot03;
    public static final int attrSlot04;
    public static final int attrSlot05;
    public static final int attrSlot06;
    public static final int attrSlot07;
    public static final int attrSlot08;
    public static final int attrSlot09;
    public static final int attrSlot10;
    public static final int attrSlot11;
    public static final int attrSlot12;
    public static final int attrSlot13;
    public static final int attrSlot14;
    public static final int attrSlot15;
    public static final int attrSlot16;
    public static final int attrSlot17;
    public static final int attrSlot18;
    public static final int attrSlot19;
    public static final int attrSlot20;
    public static final int attrSlot21;
    public static final int attrSlot22;
    public static final int attrSlot23;
    public static final int attrSlot24;
    public static final int attrSlot25;
    public static final int attrSlot26;
    public static final int attrSlot27;
    public static final int attrSlot28;
    public static final int attrSlot29;
    public static final int attrSlot30;
    public static final int attrSlot31;
    public static final int attrSlot32;
    public static final int attrSlot33;
    public static final int attrSlot34;
    public static final int attrSlot35;
    public static final int attrSlot36;
    public static final int attrSlot37;
    public static final int attrSlot38;
    public static final int attrSlot39;
    public static final int attrSlot40;
    public static final int attrSlot41;
    public static final int attrSlot42;
    public static final int attrSlot43;
    public static final int attrSlot44;
    public static final int attrSlot45;
    public static final int attrSlot46;
    public static final int attrSlot47;
    public static final int attrSlot48;
    public static final int attrSlot49;
    public static final int attrSlot50;
    public static final int attrSlot51;
    public static final int attrSlot52;
    public static final int attrSlot53;
    public static final int attrSlot54;
    public static final int attrSlot55;
    public static final int attrSlot56;
    public static final int attrSlot57;
    public static final int attrSlot58;
    public static final int attrSlot59;
    public static final int attrSlot60;
    public static final int attrSlot61;
    public static final int attrSlot62;
    public static final int attrSlot63;
    public static final int attrSlot64;
    public static final int attrSlot65;
    public static final int attrSlot66;
    public static final int attrSlot67;
    public static final int attrSlot68;
    public static final int attrSlot69;
    public static final int attrSlot70;
    public static final int attrSlot71;
    public static final int attrSlot72;
    public static final int attrSlot73;
    public static final int attrSlot74;
    public static final int attrSlot75;
    public static final int attrSlot76;
    public static final int attrSlot77;
    public static final int attrSlot78;
    public static final int attrSlot79;
    public static final int attrSlot80;
    public static final int attrSlot81;
    public static final int attrSlot82;
    public static final int attrSlot83;
    public static final int attrSlot84;
    public static final int attrSlot85;
    public static final int attrSlot86;
    public static final int attrSlot87;
    public static final int attrSlot88;
    public static final int attrSlot89;
    public static final int attrSlot90;
    public static final int attrSlot91;
    public static final int attrSlot92;
    public static final int attrSlot93;
    public static final int attrSlot94;

    /**
     * These are public array objects, so every reader sees the same instance.
     */
    public static final int[] styleable01;
    public static final int[] styleable02;
    public static final int[] styleable03;
    public static final int[] styleable04;
    public static final int[] styleable05;
    public static final int[] styleable06;
    public static final int[] styleable07;
    public static final int[] styleable08;
    public static final int[] styleable09;
    public static final int[] styleable10;
    public static final int[] styleable11;
    public static final int[] styleable12;
    public static final int[] styleable13;
    public static final int[] styleable14;
    public static final int[] styleable15;

    static {
        // attrSlot01 to attrSlot14 take values 0 to 6, with 2 and 3 each appearing more than once.
        attrSlot01 = 2;
        attrSlot02 = 3;
        attrSlot03 = 3;
        attrSlot04 = 4;
        attrSlot05 = 1;
        attrSlot06 = 0;
        attrSlot07 = 2;
        attrSlot08 = 1;
        attrSlot09 = 3;
        attrSlot10 = 2;
        attrSlot11 = 4;
        attrSlot12 = 3;
        attrSlot13 = 5;
        attrSlot14 = 6;
        // From here to attrSlot36 two runs interleave. attrSlot15 and the even slots 16 to 36
        // count 0 to 11, while the odd slots 17 to 35 count 0 to 9.
        attrSlot15 = 0;
        attrSlot16 = 1;
        attrSlot17 = 0;
        attrSlot18 = 2;
        attrSlot19 = 1;
        attrSlot20 = 3;
        attrSlot21 = 2;
        attrSlot22 = 4;
        attrSlot23 = 3;
        attrSlot24 = 5;
        attrSlot25 = 4;
        attrSlot26 = 6;
        attrSlot27 = 5;
        attrSlot28 = 7;
        attrSlot29 = 6;
        attrSlot30 = 8;
        attrSlot31 = 7;
        attrSlot32 = 9;
        attrSlot33 = 8;
        attrSlot34 = 10;
        attrSlot35 = 9;
        attrSlot36 = 11;
        // From attrSlot37, one run rises by one from 12 up to 35 at attrSlot86. Shorter runs that
        // restart at 0 are woven between, starting at attrSlot38, attrSlot51 and attrSlot67.
        attrSlot37 = 12;
        attrSlot38 = 0;
        attrSlot39 = 13;
        attrSlot40 = 1;
        attrSlot41 = 14;
        attrSlot42 = 2;
        attrSlot43 = 15;
        attrSlot44 = 3;
        attrSlot45 = 16;
        attrSlot46 = 4;
        attrSlot47 = 17;
        attrSlot48 = 5;
        attrSlot49 = 18;
        attrSlot50 = 6;
        attrSlot51 = 0;
        attrSlot52 = 19;
        attrSlot53 = 7;
        attrSlot54 = 1;
        attrSlot55 = 20;
        attrSlot56 = 8;
        attrSlot57 = 2;
        attrSlot58 = 21;
        attrSlot59 = 9;
        attrSlot60 = 3;
        attrSlot61 = 22;
        attrSlot62 = 4;
        attrSlot63 = 23;
        attrSlot64 = 5;
        attrSlot65 = 24;
        attrSlot66 = 25;
        attrSlot67 = 0;
        attrSlot68 = 26;
        attrSlot69 = 1;
        attrSlot70 = 27;
        attrSlot71 = 2;
        attrSlot72 = 28;
        attrSlot73 = 3;
        attrSlot74 = 29;
        attrSlot75 = 4;
        attrSlot76 = 30;
        attrSlot77 = 5;
        attrSlot78 = 31;
        attrSlot79 = 6;
        attrSlot80 = 32;
        attrSlot81 = 7;
        attrSlot82 = 33;
        attrSlot83 = 8;
        attrSlot84 = 34;
        attrSlot85 = 9;
        attrSlot86 = 35;
        attrSlot87 = 10;
        attrSlot88 = 11;
        // The final six fields are two identical runs of 0, 1, 2.
        attrSlot89 = 0;
        attrSlot90 = 1;
        attrSlot91 = 2;
        attrSlot92 = 0;
        attrSlot93 = 1;
        attrSlot94 = 2;
        // Every array is in ascending numeric order, and adding or removing an id shifts the
        // position of each later id. This one has two ids, so only positions 0 and 1 exist.
        styleable01 = new int[]{16843534, 2130969666};
        // These six ids also appear in styleable14 and styleable15, which insert two ids after the
        // third and append two at the end.
        styleable02 = new int[]{16843247, 16843248, 16843249, 2130969030, 2130969770, 2130969771};
        // Twelve ids, at positions 0 to 11.
        styleable03 = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969023, 2130969024,
                2130969025, 2130969029, 2130969542, 2130969602};
        // One id, the same value that closes styleable05.
        styleable04 = new int[]{2130969962};
        // This is styleable06 with one larger id appended. Positions 0 to 3 hold the same ids in
        // both arrays, and position 4 exists only here.
        styleable05 = new int[]{16842930, 16843256, 2130969089, 2130969090, 2130969962};
        styleable06 = new int[]{16842930, 16843256, 2130969089, 2130969090};
        // Thirty-six ids, making this the only array long enough for position 35, the largest
        // value held by any attrSlot field.
        styleable07 = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241,
                16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968627, 2130968629,
                2130969016, 2130969019, 2130969074, 2130969076, 2130969193, 2130969222, 2130969227, 2130969255,
                2130969287, 2130969299, 2130969557, 2130969585, 2130969665, 2130969683, 2130969706, 2130969769,
                2130969906, 2130969980};
        // styleable08 and styleable09 hold the same four ids in separate array objects, so ==
        // between them is false while Arrays.equals is true.
        styleable08 = new int[]{16842994, 16843049, 16843050, 2130968628};
        styleable09 = new int[]{16842994, 16843049, 16843050, 2130968628};
        // Three ids, at positions 0 to 2, the same range as the last six attrSlot values.
        styleable10 = new int[]{16843239, 2130969249, 2130969558};
        styleable11 = new int[]{16843039, 16843040, 2130969463, 2130969469};
        // Seventeen ids, with ten consecutive ids at positions 4 to 13.
        styleable12 = new int[]{2130968811, 2130969026, 2130969062, 2130969067, 2130969604, 2130969605, 2130969606,
                2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969663,
                2130969775, 2130969776};
        // Seven ids, at positions 0 to 6.
        styleable13 = new int[]{16842994, 16843062, 2130968620, 2130969476, 2130969662, 2130969694, 2130969957};
        // Ten ids; styleable15 repeats them in a separate array object.
        styleable14 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969030, 2130969770, 2130969771,
                2130969779, 2130969780};
        styleable15 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969030, 2130969770, 2130969771,
                2130969779, 2130969780};
    }
}
