/*
 * Holds fixed lookup data and no behaviour: 392 int constants, INDEX_1 to INDEX_392, each a
 * position between 0 and 73, and 143 int arrays, STYLEABLE_1 to STYLEABLE_143, each listing ids in
 * ascending order. An INDEX value means something only when it is read against an array with more
 * entries than that value. Nothing in the class pairs a constant with a particular array, so that
 * pairing is decided by whoever reads them. The class is abstract and has only static members, so
 * callers use qualified names such as ResourceIds.INDEX_1 and never need an instance. The arrays
 * are its only shared state, and they are all built when the class is first initialized.
 */
package app.resources;

/**
 * Attribute index constants and attribute id arrays used for styled attribute lookup.
 */
public abstract class ResourceIds
{
    /**
     * Each INDEX field is a static final int set from a literal, which makes it a compile-time
     * constant. The compiler copies the number into every class that reads it, and such a read
     * neither initializes this class nor builds any of the arrays below. A changed value therefore
     * reaches a caller only when that caller is recompiled. Worked case: INDEX_1 is 17. Read
     * against STYLEABLE_1, whose 29 entries sit at positions 0 to 28, it selects 2130969222. Read
     * against the one-entry STYLEABLE_2, it throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_1 = 17;
    /**
     * An index must be smaller than the length of the array it is used with. For 40 that means at
     * least 41 entries, and only seven arrays here are that long: STYLEABLE_19, 30, 39, 40, 42, 67
     * and 133. STYLEABLE_30 has 42 entries, so 40 is its second-to-last position. Every other
     * array throws on it.
     */
    public static final int INDEX_2 = 40;
    public static final int INDEX_3 = 7;
    public static final int INDEX_4 = 4;
    /**
     * A value of 1 is in range for any array with two or more entries. Reading it from a
     * single-entry array such as STYLEABLE_2, STYLEABLE_47 or STYLEABLE_142, or from an empty one,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_5 = 1;
    public static final int INDEX_6 = 5;
    /**
     * INDEX_7 and INDEX_11 are both 8, and many other pairs repeat a value the same way. Equal
     * numbers do not make two constants interchangeable, because each position is read against
     * whichever array the caller picks. Two constants with the same value also cannot both label
     * cases of one switch statement, since Java rejects duplicate case labels at compile time.
     */
    public static final int INDEX_7 = 8;
    public static final int INDEX_8 = 44;
    public static final int INDEX_9 = 18;
    public static final int INDEX_10 = 41;
    public static final int INDEX_11 = 8;
    public static final int INDEX_12 = 5;
    public static final int INDEX_13 = 2;
    public static final int INDEX_14 = 6;
    public static final int INDEX_15 = 9;
    public static final int INDEX_16 = 45;
    public static final int INDEX_17 = 19;
    public static final int INDEX_18 = 9;
    public static final int INDEX_19 = 6;
    public static final int INDEX_20 = 3;
    public static final int INDEX_21 = 7;
    public static final int INDEX_22 = 10;
    public static final int INDEX_23 = 46;
    public static final int INDEX_24 = 20;
    /**
     * Zero is the first position and is in range for every array except the two empty ones,
     * STYLEABLE_4 and STYLEABLE_14. Their length of 0 puts every index out of range, zero
     * included.
     */
    public static final int INDEX_25 = 0;
    public static final int INDEX_26 = 10;
    public static final int INDEX_27 = 4;
    public static final int INDEX_28 = 8;
    public static final int INDEX_29 = 12;
    public static final int INDEX_30 = 47;
    public static final int INDEX_31 = 21;
    public static final int INDEX_32 = 1;
    public static final int INDEX_33 = 11;
    public static final int INDEX_34 = 0;
    public static final int INDEX_35 = 5;
    public static final int INDEX_36 = 9;
    public static final int INDEX_37 = 14;
    public static final int INDEX_38 = 48;
    public static final int INDEX_39 = 23;
    public static final int INDEX_40 = 2;
    public static final int INDEX_41 = 12;
    public static final int INDEX_42 = 1;
    public static final int INDEX_43 = 6;
    public static final int INDEX_44 = 49;
    public static final int INDEX_45 = 3;
    public static final int INDEX_46 = 15;
    public static final int INDEX_47 = 2;
    public static final int INDEX_48 = 7;
    /**
     * INDEX_49 and INDEX_50 both hold 0, as do INDEX_25, INDEX_34 and others. Each reads the first
     * entry of whatever array it is applied to, for example 2130968658 in STYLEABLE_1 or 16842948
     * in STYLEABLE_142.
     */
    public static final int INDEX_49 = 0;
    public static final int INDEX_50 = 0;
    public static final int INDEX_51 = 50;
    public static final int INDEX_52 = 1;
    public static final int INDEX_53 = 4;
    public static final int INDEX_54 = 16;
    public static final int INDEX_55 = 3;
    public static final int INDEX_56 = 11;
    public static final int INDEX_57 = 1;
    public static final int INDEX_58 = 51;
    public static final int INDEX_59 = 2;
    public static final int INDEX_60 = 5;
    public static final int INDEX_61 = 4;
    public static final int INDEX_62 = 12;
    public static final int INDEX_63 = 2;
    public static final int INDEX_64 = 0;
    public static final int INDEX_65 = 52;
    public static final int INDEX_66 = 3;
    public static final int INDEX_67 = 3;
    public static final int INDEX_68 = 6;
    public static final int INDEX_69 = 0;
    public static final int INDEX_70 = 5;
    public static final int INDEX_71 = 3;
    public static final int INDEX_72 = 1;
    public static final int INDEX_73 = 53;
    public static final int INDEX_74 = 4;
    public static final int INDEX_75 = 6;
    public static final int INDEX_76 = 0;
    public static final int INDEX_77 = 4;
    public static final int INDEX_78 = 2;
    public static final int INDEX_79 = 54;
    public static final int INDEX_80 = 5;
    public static final int INDEX_81 = 0;
    public static final int INDEX_82 = 0;
    public static final int INDEX_83 = 0;
    public static final int INDEX_84 = 7;
    public static final int INDEX_85 = 1;
    public static final int INDEX_86 = 0;
    public static final int INDEX_87 = 5;
    public static final int INDEX_88 = 3;
    public static final int INDEX_89 = 55;
    public static final int INDEX_90 = 6;
    public static final int INDEX_91 = 1;
    public static final int INDEX_92 = 1;
    public static final int INDEX_93 = 8;
    public static final int INDEX_94 = 2;
    public static final int INDEX_95 = 6;
    public static final int INDEX_96 = 4;
    public static final int INDEX_97 = 56;
    public static final int INDEX_98 = 7;
    public static final int INDEX_99 = 2;
    public static final int INDEX_100 = 9;
    public static final int INDEX_101 = 3;
    public static final int INDEX_102 = 9;
    public static final int INDEX_103 = 5;
    public static final int INDEX_104 = 57;
    public static final int INDEX_105 = 8;
    public static final int INDEX_106 = 0;
    public static final int INDEX_107 = 10;
    public static final int INDEX_108 = 4;
    public static final int INDEX_109 = 10;
    public static final int INDEX_110 = 6;
    public static final int INDEX_111 = 58;
    public static final int INDEX_112 = 1;
    public static final int INDEX_113 = 0;
    public static final int INDEX_114 = 11;
    public static final int INDEX_115 = 6;
    public static final int INDEX_116 = 0;
    public static final int INDEX_117 = 7;
    public static final int INDEX_118 = 59;
    public static final int INDEX_119 = 0;
    public static final int INDEX_120 = 3;
    public static final int INDEX_121 = 1;
    public static final int INDEX_122 = 0;
    public static final int INDEX_123 = 12;
    public static final int INDEX_124 = 7;
    public static final int INDEX_125 = 2;
    public static final int INDEX_126 = 8;
    public static final int INDEX_127 = 60;
    public static final int INDEX_128 = 1;
    public static final int INDEX_129 = 4;
    public static final int INDEX_130 = 1;
    public static final int INDEX_131 = 13;
    public static final int INDEX_132 = 8;
    public static final int INDEX_133 = 3;
    public static final int INDEX_134 = 9;
    public static final int INDEX_135 = 61;
    public static final int INDEX_136 = 2;
    public static final int INDEX_137 = 5;
    public static final int INDEX_138 = 0;
    public static final int INDEX_139 = 2;
    public static final int INDEX_140 = 14;
    public static final int INDEX_141 = 9;
    public static final int INDEX_142 = 0;
    public static final int INDEX_143 = 4;
    public static final int INDEX_144 = 10;
    /**
     * A value of 64 needs an array of at least 65 entries, which rules out STYLEABLE_30 with its
     * 42. Only STYLEABLE_19, 39, 40, 42, 67 and 133 are long enough.
     */
    public static final int INDEX_145 = 64;
    public static final int INDEX_146 = 3;
    public static final int INDEX_147 = 6;
    public static final int INDEX_148 = 1;
    public static final int INDEX_149 = 15;
    public static final int INDEX_150 = 10;
    public static final int INDEX_151 = 5;
    public static final int INDEX_152 = 11;
    public static final int INDEX_153 = 65;
    public static final int INDEX_154 = 4;
    public static final int INDEX_155 = 7;
    public static final int INDEX_156 = 2;
    public static final int INDEX_157 = 16;
    public static final int INDEX_158 = 0;
    public static final int INDEX_159 = 6;
    public static final int INDEX_160 = 12;
    public static final int INDEX_161 = 66;
    public static final int INDEX_162 = 5;
    public static final int INDEX_163 = 8;
    public static final int INDEX_164 = 19;
    public static final int INDEX_165 = 1;
    public static final int INDEX_166 = 13;
    public static final int INDEX_167 = 67;
    public static final int INDEX_168 = 6;
    public static final int INDEX_169 = 9;
    public static final int INDEX_170 = 20;
    public static final int INDEX_171 = 2;
    public static final int INDEX_172 = 14;
    public static final int INDEX_173 = 68;
    public static final int INDEX_174 = 7;
    public static final int INDEX_175 = 10;
    public static final int INDEX_176 = 21;
    public static final int INDEX_177 = 0;
    public static final int INDEX_178 = 3;
    public static final int INDEX_179 = 15;
    public static final int INDEX_180 = 69;
    public static final int INDEX_181 = 8;
    public static final int INDEX_182 = 11;
    public static final int INDEX_183 = 1;
    public static final int INDEX_184 = 4;
    public static final int INDEX_185 = 0;
    public static final int INDEX_186 = 16;
    public static final int INDEX_187 = 70;
    public static final int INDEX_188 = 9;
    public static final int INDEX_189 = 12;
    public static final int INDEX_190 = 3;
    public static final int INDEX_191 = 0;
    public static final int INDEX_192 = 5;
    public static final int INDEX_193 = 1;
    public static final int INDEX_194 = 17;
    public static final int INDEX_195 = 71;
    public static final int INDEX_196 = 10;
    public static final int INDEX_197 = 13;
    public static final int INDEX_198 = 4;
    public static final int INDEX_199 = 1;
    public static final int INDEX_200 = 0;
    public static final int INDEX_201 = 6;
    public static final int INDEX_202 = 2;
    public static final int INDEX_203 = 18;
    public static final int INDEX_204 = 72;
    public static final int INDEX_205 = 11;
    public static final int INDEX_206 = 14;
    public static final int INDEX_207 = 5;
    public static final int INDEX_208 = 2;
    public static final int INDEX_209 = 1;
    public static final int INDEX_210 = 7;
    public static final int INDEX_211 = 3;
    public static final int INDEX_212 = 19;
    /**
     * At 73 this is the largest value among all INDEX constants, and the smallest is 0. Only
     * arrays with 74 or more entries accept it: STYLEABLE_19 (127), 39 (124), 42 (122), 40 (115),
     * 67 (76) and 133. STYLEABLE_133 has exactly 74 entries, so 73 is its last position, and
     * removing any one entry from it would put this index out of range.
     */
    public static final int INDEX_213 = 73;
    public static final int INDEX_214 = 12;
    public static final int INDEX_215 = 15;
    public static final int INDEX_216 = 3;
    public static final int INDEX_217 = 8;
    public static final int INDEX_218 = 4;
    public static final int INDEX_219 = 20;
    public static final int INDEX_220 = 13;
    public static final int INDEX_221 = 16;
    public static final int INDEX_222 = 9;
    public static final int INDEX_223 = 5;
    public static final int INDEX_224 = 21;
    public static final int INDEX_225 = 0;
    public static final int INDEX_226 = 14;
    public static final int INDEX_227 = 17;
    public static final int INDEX_228 = 1;
    public static final int INDEX_229 = 0;
    public static final int INDEX_230 = 10;
    public static final int INDEX_231 = 6;
    public static final int INDEX_232 = 22;
    public static final int INDEX_233 = 1;
    public static final int INDEX_234 = 15;
    public static final int INDEX_235 = 18;
    public static final int INDEX_236 = 2;
    public static final int INDEX_237 = 1;
    public static final int INDEX_238 = 11;
    public static final int INDEX_239 = 7;
    public static final int INDEX_240 = 23;
    public static final int INDEX_241 = 2;
    public static final int INDEX_242 = 16;
    public static final int INDEX_243 = 19;
    public static final int INDEX_244 = 3;
    public static final int INDEX_245 = 2;
    public static final int INDEX_246 = 12;
    public static final int INDEX_247 = 8;
    public static final int INDEX_248 = 24;
    public static final int INDEX_249 = 20;
    public static final int INDEX_250 = 4;
    public static final int INDEX_251 = 9;
    public static final int INDEX_252 = 25;
    public static final int INDEX_253 = 21;
    public static final int INDEX_254 = 5;
    public static final int INDEX_255 = 0;
    public static final int INDEX_256 = 0;
    public static final int INDEX_257 = 26;
    public static final int INDEX_258 = 0;
    public static final int INDEX_259 = 22;
    public static final int INDEX_260 = 0;
    public static final int INDEX_261 = 7;
    public static final int INDEX_262 = 1;
    public static final int INDEX_263 = 3;
    public static final int INDEX_264 = 27;
    public static final int INDEX_265 = 1;
    public static final int INDEX_266 = 23;
    public static final int INDEX_267 = 2;
    public static final int INDEX_268 = 8;
    public static final int INDEX_269 = 2;
    public static final int INDEX_270 = 4;
    public static final int INDEX_271 = 28;
    public static final int INDEX_272 = 0;
    public static final int INDEX_273 = 2;
    public static final int INDEX_274 = 24;
    public static final int INDEX_275 = 3;
    public static final int INDEX_276 = 0;
    public static final int INDEX_277 = 9;
    public static final int INDEX_278 = 7;
    public static final int INDEX_279 = 29;
    public static final int INDEX_280 = 1;
    public static final int INDEX_281 = 3;
    public static final int INDEX_282 = 25;
    public static final int INDEX_283 = 4;
    public static final int INDEX_284 = 1;
    public static final int INDEX_285 = 10;
    public static final int INDEX_286 = 8;
    public static final int INDEX_287 = 30;
    public static final int INDEX_288 = 2;
    public static final int INDEX_289 = 4;
    public static final int INDEX_290 = 26;
    public static final int INDEX_291 = 5;
    public static final int INDEX_292 = 0;
    public static final int INDEX_293 = 9;
    public static final int INDEX_294 = 31;
    public static final int INDEX_295 = 3;
    public static final int INDEX_296 = 5;
    public static final int INDEX_297 = 27;
    public static final int INDEX_298 = 6;
    public static final int INDEX_299 = 0;
    public static final int INDEX_300 = 1;
    public static final int INDEX_301 = 10;
    public static final int INDEX_302 = 32;
    public static final int INDEX_303 = 4;
    public static final int INDEX_304 = 6;
    public static final int INDEX_305 = 28;
    public static final int INDEX_306 = 0;
    public static final int INDEX_307 = 1;
    public static final int INDEX_308 = 2;
    public static final int INDEX_309 = 11;
    public static final int INDEX_310 = 33;
    public static final int INDEX_311 = 5;
    public static final int INDEX_312 = 7;
    public static final int INDEX_313 = 29;
    public static final int INDEX_314 = 0;
    public static final int INDEX_315 = 1;
    public static final int INDEX_316 = 2;
    public static final int INDEX_317 = 3;
    public static final int INDEX_318 = 16;
    public static final int INDEX_319 = 34;
    public static final int INDEX_320 = 6;
    public static final int INDEX_321 = 8;
    public static final int INDEX_322 = 30;
    public static final int INDEX_323 = 1;
    public static final int INDEX_324 = 2;
    public static final int INDEX_325 = 3;
    public static final int INDEX_326 = 4;
    public static final int INDEX_327 = 17;
    public static final int INDEX_328 = 35;
    public static final int INDEX_329 = 7;
    public static final int INDEX_330 = 9;
    public static final int INDEX_331 = 31;
    public static final int INDEX_332 = 3;
    public static final int INDEX_333 = 4;
    public static final int INDEX_334 = 24;
    public static final int INDEX_335 = 0;
    public static final int INDEX_336 = 36;
    public static final int INDEX_337 = 8;
    public static final int INDEX_338 = 10;
    public static final int INDEX_339 = 32;
    public static final int INDEX_340 = 0;
    public static final int INDEX_341 = 4;
    public static final int INDEX_342 = 5;
    public static final int INDEX_343 = 27;
    public static final int INDEX_344 = 1;
    public static final int INDEX_345 = 37;
    public static final int INDEX_346 = 11;
    public static final int INDEX_347 = 33;
    public static final int INDEX_348 = 1;
    public static final int INDEX_349 = 6;
    public static final int INDEX_350 = 2;
    public static final int INDEX_351 = 38;
    public static final int INDEX_352 = 12;
    public static final int INDEX_353 = 34;
    public static final int INDEX_354 = 2;
    public static final int INDEX_355 = 7;
    public static final int INDEX_356 = 0;
    public static final int INDEX_357 = 3;
    public static final int INDEX_358 = 39;
    public static final int INDEX_359 = 0;
    public static final int INDEX_360 = 13;
    public static final int INDEX_361 = 35;
    public static final int INDEX_362 = 3;
    public static final int INDEX_363 = 0;
    public static final int INDEX_364 = 8;
    public static final int INDEX_365 = 1;
    public static final int INDEX_366 = 4;
    public static final int INDEX_367 = 40;
    public static final int INDEX_368 = 1;
    public static final int INDEX_369 = 14;
    public static final int INDEX_370 = 36;
    public static final int INDEX_371 = 4;
    public static final int INDEX_372 = 1;
    public static final int INDEX_373 = 9;
    public static final int INDEX_374 = 2;
    public static final int INDEX_375 = 5;
    public static final int INDEX_376 = 41;
    public static final int INDEX_377 = 2;
    public static final int INDEX_378 = 15;
    public static final int INDEX_379 = 37;
    public static final int INDEX_380 = 5;
    public static final int INDEX_381 = 2;
    public static final int INDEX_382 = 3;
    public static final int INDEX_383 = 6;
    public static final int INDEX_384 = 42;
    public static final int INDEX_385 = 16;
    public static final int INDEX_386 = 39;
    public static final int INDEX_387 = 6;
    public static final int INDEX_388 = 3;
    public static final int INDEX_389 = 0;
    public static final int INDEX_390 = 4;
    public static final int INDEX_391 = 7;
    /**
     * The last constant, closing an unbroken run numbered 1 to 392. Against STYLEABLE_30, whose
     * last position is 41, a value of 43 throws. Only the arrays with at least 44 entries,
     * STYLEABLE_19, 39, 40, 42, 67 and 133, can take it.
     */
    public static final int INDEX_392 = 43;
    /**
     * Unlike the INDEX constants, the arrays are not compile-time constants. Reading any of them
     * runs this class's static initialization, which allocates all 143 arrays once, in textual
     * order, and every later reader then shares those same objects. The final modifier fixes only
     * the reference, so a write such as STYLEABLE_1[0] = x changes the value every reader sees.
     * This array has 29 entries. Its id 2130969069 sits at position 12 here but at position 3 in
     * STYLEABLE_11 and position 0 in STYLEABLE_47, so a position is meaningful only within its own
     * array.
     */
    public static final int[] STYLEABLE_1 = {2130968658, 2130968665, 2130968666, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958,
            2130968959, 2130969000, 2130969031, 2130969032, 2130969069, 2130969203, 2130969211, 2130969217,
            2130969218, 2130969222, 2130969242, 2130969266, 2130969404, 2130969539, 2130969600, 2130969620,
            2130969621, 2130969760, 2130969764, 2130969906, 2130969920};
    /**
     * With one entry, only index 0 is in range here, and it yields 16842931. The same number also
     * opens STYLEABLE_44, STYLEABLE_69 and STYLEABLE_102, so index 0 reads it from any of the
     * four.
     */
    public static final int[] STYLEABLE_2 = {16842931};
    public static final int[] STYLEABLE_3 = {16843071};
    /**
     * The empty initializer gives an array of length 0, so a loop over it runs zero times and any
     * index throws. Each initializer allocates its own array, so this one is a separate object
     * from the equally empty STYLEABLE_14. The two compare unequal with ==, yet Arrays.equals
     * reports them equal.
     */
    public static final int[] STYLEABLE_4 = {};
    /**
     * Shares its first two ids with STYLEABLE_1 at the same positions, 0 and 1, then diverges.
     * Position 2 holds 2130968869 here but 2130968666 there, and 2130969203 is position 3 here
     * against 13 in STYLEABLE_1. Any index of 2 or more therefore reads different ids from the two
     * arrays.
     */
    public static final int[] STYLEABLE_5 = {2130968658, 2130968665, 2130968869, 2130969203, 2130969764, 2130969920};
    public static final int[] STYLEABLE_6 = {2130969102, 2130969248};
    public static final int[] STYLEABLE_7 = {16842994, 2130968733, 2130968736, 2130969393, 2130969394, 2130969534, 2130969696, 2130969704};
    /**
     * Holds the same six ids, in the same order, as STYLEABLE_124, yet the two are distinct
     * objects. Arrays.equals is true for them while == is false, and a write into one leaves the
     * other unchanged.
     */
    public static final int[] STYLEABLE_8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Every array keeps its ids in ascending order, which is what java.util.Arrays.binarySearch
     * requires to find an id's position. Worked case: searching this array for 16843161 returns 1.
     * Searching for 16842961, which it does not hold, returns -2, that is, minus the insertion
     * point 1, minus one. An edit that breaks the ascending order makes such search results
     * undefined.
     */
    public static final int[] STYLEABLE_9 = {16842960, 16843161};
    /**
     * 16843161 opens this array, is the second entry of STYLEABLE_9 and is the whole of
     * STYLEABLE_125. The same id is therefore read with index 0, 1 or 0 depending on which of
     * those arrays is used.
     */
    public static final int[] STYLEABLE_10 = {16843161, 16843849, 16843850, 16843851};
    public static final int[] STYLEABLE_11 = {16842964, 16843919, 16844096, 2130969069, 2130969103, 2130969382, 2130969383, 2130969384,
            2130969750};
    public static final int[] STYLEABLE_12 = {2130969741, 2130969742, 2130969746, 2130969747};
    public static final int[] STYLEABLE_13 = {2130969377, 2130969378, 2130969379};
    /**
     * Like STYLEABLE_4, this has length 0. A bounds test such as index < STYLEABLE_14.length is
     * false for every index, 0 included, so any guarded read of it always takes its fallback path.
     */
    public static final int[] STYLEABLE_14 = {};
    public static final int[] STYLEABLE_15 = {16843033, 2130969729, 2130969903, 2130969904};
    public static final int[] STYLEABLE_16 = {16843074, 2130969897, 2130969898, 2130969899};
    public static final int[] STYLEABLE_17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] STYLEABLE_18 = {16842804, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969052, 2130969053, 2130969054, 2130969055, 2130969073, 2130969141,
            2130969179, 2130969188, 2130969296, 2130969386, 2130969815, 2130969870};
    /**
     * The longest array, with 127 entries at positions 0 to 126. Because no INDEX constant exceeds
     * 73, every one of them is in range here. Adding or removing an entry before some position
     * shifts every id after it, so reads of the later positions would return different ids.
     */
    public static final int[] STYLEABLE_19 = {16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968617, 2130968621, 2130968622, 2130968623, 2130968624, 2130968649,
            2130968706, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
            2130968815, 2130968826, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888,
            2130968889, 2130968914, 2130968916, 2130968938, 2130968969, 2130969022, 2130969027, 2130969028,
            2130969037, 2130969042, 2130969060, 2130969061, 2130969065, 2130969066, 2130969068, 2130969217,
            2130969236, 2130969389, 2130969390, 2130969391, 2130969392, 2130969395, 2130969396, 2130969397,
            2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 2130969570, 2130969571,
            2130969572, 2130969599, 2130969601, 2130969628, 2130969630, 2130969631, 2130969632, 2130969659,
            2130969664, 2130969666, 2130969667, 2130969716, 2130969717, 2130969777, 2130969838, 2130969840,
            2130969841, 2130969842, 2130969844, 2130969845, 2130969846, 2130969847, 2130969858, 2130969859,
            2130969923, 2130969924, 2130969926, 2130969927, 2130969966, 2130969981, 2130969982, 2130969983,
            2130969984, 2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990};
    /**
     * 27 entries, at positions 0 to 26. INDEX_257 is 26 and lands on the last entry, 2130969965.
     * INDEX_264 is 27, one past the end, and throws.
     */
    public static final int[] STYLEABLE_20 = {2130968647, 2130968659, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675,
            2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683,
            2130968684, 2130968685, 2130969219, 2130969220, 2130969295, 2130969462, 2130969467, 2130969547,
            2130969549, 2130969964, 2130969965};
    public static final int[] STYLEABLE_21 = {16843065, 2130969208, 2130969243, 2130969478, 2130969685, 2130969687, 2130969935, 2130969938,
            2130969943};
    public static final int[] STYLEABLE_22 = {2130968619, 2130968667, 2130969069, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969127, 2130969212, 2130969472, 2130969538, 2130969562, 2130969564, 2130969565,
            2130969642};
    public static final int[] STYLEABLE_23 = {16843072, 2130968944, 2130969260, 2130969671, 2130969679};
    public static final int[] STYLEABLE_24 = {16843039, 16843040, 16843840, 2130968667, 2130968692, 2130968693, 2130968694, 2130968695,
            2130968696, 2130968698, 2130968699, 2130968700, 2130968701, 2130969196, 2130969409, 2130969410,
            2130969411, 2130969562, 2130969564, 2130969565, 2130969569, 2130969671, 2130969679, 2130969684};
    public static final int[] STYLEABLE_25 = {2130968630};
    public static final int[] STYLEABLE_26 = {2130969627, 2130969682};
    public static final int[] STYLEABLE_27 = {16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748,
            2130968960, 2130968961, 2130968963, 2130968964, 2130968966};
    public static final int[] STYLEABLE_28 = {2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757,
            2130968758, 2130968759, 2130968760};
    public static final int[] STYLEABLE_29 = {16843016, 2130968812, 2130968813, 2130968814};
    /**
     * 42 entries, at positions 0 to 41. INDEX_2 (40) and INDEX_10 (41) fall inside it, while
     * INDEX_392 (43) and INDEX_8 (44) do not. It is the shortest array that still accepts 40.
     */
    public static final int[] STYLEABLE_30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968818, 2130968819,
            2130968823, 2130968824, 2130968827, 2130968828, 2130968829, 2130968831, 2130968832, 2130968833,
            2130968834, 2130968835, 2130968836, 2130968837, 2130968842, 2130968843, 2130968844, 2130968846,
            2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969087,
            2130969209, 2130969223, 2130969228, 2130969645, 2130969671, 2130969679, 2130969692, 2130969860,
            2130969875};
    public static final int[] STYLEABLE_31 = {2130968817, 2130968838, 2130968839, 2130968840, 2130969668, 2130969705, 2130969707};
    public static final int[] STYLEABLE_32 = {2130969244, 2130969246, 2130969247};
    public static final int[] STYLEABLE_33 = {2130968858, 2130968861};
    public static final int[] STYLEABLE_34 = {2130968859, 2130969440, 2130969669};
    public static final int[] STYLEABLE_35 = {2130968873, 2130968874, 2130968875, 2130968967, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969120, 2130969190, 2130969466, 2130969653,
            2130969655, 2130969751, 2130969906, 2130969908, 2130969909, 2130969916, 2130969919, 2130969922};
    public static final int[] STYLEABLE_36 = {2130969307, 2130969308};
    public static final int[] STYLEABLE_37 = {16843173, 16843551, 16844359, 2130968631, 2130969291};
    public static final int[] STYLEABLE_38 = {16843015, 2130968730, 2130968740, 2130968741};
    /**
     * 124 entries, so every INDEX value is in range. Through position 12 it matches STYLEABLE_42
     * entry for entry. At position 13 it holds 16843551, where STYLEABLE_42 holds 16843189.
     */
    public static final int[] STYLEABLE_39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
            2130968687, 2130968688, 2130968689, 2130968810, 2130968949, 2130968950, 2130969046, 2130969159,
            2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
            2130969168, 2130969169, 2130969170, 2130969171, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969199, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
            2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
            2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
            2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
            2130969356, 2130969357, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
            2130969367, 2130969370, 2130969381, 2130969528, 2130969529, 2130969578, 2130969586, 2130969592,
            2130969622, 2130969623, 2130969624, 2130969946, 2130969948, 2130969950, 2130969971};
    /**
     * 115 entries. Both this array and STYLEABLE_39 begin with 16842948, but this one adds the
     * five ids 16842965 to 16842969 at positions 1 to 5. As a result 16842972 sits at position 6
     * here against position 2 in STYLEABLE_39.
     */
    public static final int[] STYLEABLE_40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968687, 2130968688, 2130968689,
            2130968810, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968946, 2130968949,
            2130968950, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969173, 2130969174,
            2130969175, 2130969176, 2130969177, 2130969199, 2130969300, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
            2130969352, 2130969353, 2130969354, 2130969356, 2130969357, 2130969361, 2130969362, 2130969363,
            2130969364, 2130969365, 2130969366, 2130969367, 2130969370, 2130969375, 2130969381};
    public static final int[] STYLEABLE_41 = {2130968952, 2130969591};
    /**
     * 122 entries. It matches STYLEABLE_39 through position 12, then holds 16843189 and 16843190
     * at positions 13 and 14. So 16843551, which is position 13 in STYLEABLE_39, is position 15
     * here. Inserting ids into an ascending array moves every later position by the number
     * inserted, and any index aimed at a later id must move by the same count.
     */
    public static final int[] STYLEABLE_42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968635, 2130968638, 2130968687, 2130968688, 2130968689, 2130968810, 2130968945, 2130968949,
            2130968950, 2130969020, 2130969046, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
            2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969199, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
            2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
            2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969351, 2130969352,
            2130969353, 2130969354, 2130969356, 2130969357, 2130969361, 2130969362, 2130969363, 2130969364,
            2130969365, 2130969366, 2130969367, 2130969370, 2130969381, 2130969528, 2130969529, 2130969578,
            2130969586, 2130969592, 2130969624, 2130969948, 2130969950};
    public static final int[] STYLEABLE_43 = {2130969290, 2130969749};
    public static final int[] STYLEABLE_44 = {16842931, 2130969304, 2130969305, 2130969306, 2130969355, 2130969368, 2130969369};
    public static final int[] STYLEABLE_45 = {2130968646, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969001,
            2130969002, 2130969003, 2130969474};
    public static final int[] STYLEABLE_46 = {2130968644, 2130968645, 2130968686, 2130968881, 2130969051, 2130969195, 2130969715, 2130969881};
    /**
     * A single entry, so only index 0 is valid. Its id 2130969069 also appears at position 2 of
     * STYLEABLE_22 and position 1 of STYLEABLE_48.
     */
    public static final int[] STYLEABLE_47 = {2130969069};
    public static final int[] STYLEABLE_48 = {2130968872, 2130969069, 2130969113, 2130969114, 2130969209, 2130969692, 2130969697};
    public static final int[] STYLEABLE_49 = {2130968690, 2130968691};
    public static final int[] STYLEABLE_50 = {16842766, 2130968667, 2130968668, 2130968705, 2130969069, 2130969087, 2130969128, 2130969129,
            2130969209, 2130969221, 2130969464, 2130969618, 2130969645, 2130969671, 2130969679, 2130969692,
            2130969959};
    public static final int[] STYLEABLE_51 = {2130968690};
    public static final int[] STYLEABLE_52 = {2130969277, 2130969387};
    public static final int[] STYLEABLE_53 = {2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186};
    public static final int[] STYLEABLE_54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969178, 2130969187, 2130969188, 2130969189,
            2130969955};
    public static final int[] STYLEABLE_55 = {16843017, 16843264, 2130969192};
    /**
     * 16842961 is position 2 here but position 1 in STYLEABLE_57, which lacks 16842960. Index 2
     * reads it here and throws on the two-entry STYLEABLE_57.
     */
    public static final int[] STYLEABLE_56 = {16842755, 16842960, 16842961};
    public static final int[] STYLEABLE_57 = {16842755, 16842961};
    public static final int[] STYLEABLE_58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] STYLEABLE_59 = {16843173, 16844052};
    public static final int[] STYLEABLE_60 = {2130968633, 2130968702, 2130968724, 2130968968, 2130968989, 2130969237, 2130969238, 2130969239,
            2130969240, 2130969560, 2130969647, 2130969648, 2130969650, 2130969973};
    public static final int[] STYLEABLE_61 = {2130969409, 2130969410, 2130969411, 2130969562, 2130969564, 2130969565, 2130969567, 2130969569};
    /**
     * 19 entries. It holds 16843552 and 16843553 at positions 1 and 2, which STYLEABLE_63 lacks.
     * As a result 16843554 is position 3 here and position 1 in STYLEABLE_63.
     */
    public static final int[] STYLEABLE_62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968993, 2130969194, 2130969528, 2130969530, 2130969946, 2130969948,
            2130969950};
    /**
     * Has the same length of 21 as STYLEABLE_65, and the same first 16 entries. Positions 16 to 20
     * differ: this array holds 2130969975 to 2130969979, while STYLEABLE_65 holds 2130969974 to
     * 2130969978. Index 16 therefore reads 2130969975 here and 2130969974 there.
     */
    public static final int[] STYLEABLE_63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968993, 2130969194, 2130969528, 2130969530, 2130969948, 2130969950, 2130969975,
            2130969976, 2130969977, 2130969978, 2130969979};
    public static final int[] STYLEABLE_64 = {2130968993, 2130969046, 2130969194, 2130969288, 2130969530, 2130969578, 2130969580, 2130969581,
            2130969582, 2130969583, 2130969708, 2130969948};
    public static final int[] STYLEABLE_65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968993, 2130969194, 2130969528, 2130969530, 2130969948, 2130969950, 2130969974,
            2130969975, 2130969976, 2130969977, 2130969978};
    public static final int[] STYLEABLE_66 = {2130969194, 2130969530, 2130969531, 2130969532, 2130969550, 2130969552, 2130969553, 2130969952,
            2130969953, 2130969954, 2130969968, 2130969969, 2130969970};
    /**
     * 76 entries, at positions 0 to 75, so 73 reads its third-to-last entry. It starts with
     * 16842948 like STYLEABLE_39 but lacks 16842960, so its position 1 is 16842996 rather than
     * 16842960.
     */
    public static final int[] STYLEABLE_67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968687, 2130968688, 2130968689, 2130968810, 2130968949, 2130968950, 2130969199, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
            2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353, 2130969354, 2130969356, 2130969357, 2130969361, 2130969362,
            2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969370, 2130969381, 2130969463,
            2130969469, 2130969477, 2130969481};
    public static final int[] STYLEABLE_68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130969032, 2130969040, 2130969470, 2130969691};
    public static final int[] STYLEABLE_69 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] STYLEABLE_70 = {2130969241, 2130969245};
    public static final int[] STYLEABLE_71 = {16843436, 16843437};
    public static final int[] STYLEABLE_72 = {2130968660, 2130968661, 2130968662, 2130968663, 2130968667};
    public static final int[] STYLEABLE_73 = {2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417};
    public static final int[] STYLEABLE_74 = {16843296, 16843916, 2130969059, 2130969700, 2130969701, 2130969702, 2130969703};
    public static final int[] STYLEABLE_75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968667, 2130968668, 2130968977,
            2130969069, 2130969222, 2130969224, 2130969225, 2130969226, 2130969229, 2130969230, 2130969645,
            2130969671, 2130969679, 2130969752, 2130969753, 2130969921};
    public static final int[] STYLEABLE_76 = {16842766, 2130968816, 2130969668, 2130969707};
    public static final int[] STYLEABLE_77 = {16843277, 2130968667, 2130969006, 2130969007, 2130969008, 2130969009, 2130969545, 2130969629,
            2130969995, 2130969996, 2130969997};
    public static final int[] STYLEABLE_78 = {16843191, 16843192, 16843193, 16843194, 2130969258, 2130969270, 2130969271, 2130969278,
            2130969279, 2130969284};
    public static final int[] STYLEABLE_79 = {16843237, 2130968745, 2130968818, 2130968820, 2130968821, 2130968822, 2130968823, 2130969645,
            2130969671, 2130969679, 2130969743, 2130969752, 2130969753};
    public static final int[] STYLEABLE_80 = {16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968809, 2130968825,
            2130969091, 2130969098, 2130969961};
    public static final int[] STYLEABLE_81 = {2130969744, 2130969745};
    public static final int[] STYLEABLE_82 = {2130969033, 2130969038, 2130969039, 2130969041, 2130969297};
    public static final int[] STYLEABLE_83 = {2130968740, 2130969961};
    public static final int[] STYLEABLE_84 = {2130969671, 2130969679};
    public static final int[] STYLEABLE_85 = {2130969884, 2130969885, 2130969886, 2130969887, 2130969939, 2130969940, 2130969941};
    /**
     * Shares positions 1 and 2 (16844159 and 2130969386) with STYLEABLE_87 and differs only at
     * position 0, where this holds 16843958 and STYLEABLE_87 holds 16842804. Index 0 is thus the
     * only position whose read depends on which of the two is used.
     */
    public static final int[] STYLEABLE_86 = {16843958, 16844159, 2130969386};
    public static final int[] STYLEABLE_87 = {16842804, 16844159, 2130969386};
    public static final int[] STYLEABLE_88 = {2130968667, 2130968860, 2130969289};
    public static final int[] STYLEABLE_89 = {2130969405, 2130969407, 2130969538, 2130969761, 2130969907};
    /**
     * 16842766 is position 0 here but position 1 in STYLEABLE_91, which opens with 16842754. An
     * index reused between these two arrays reads different ids from the first entry on.
     */
    public static final int[] STYLEABLE_90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] STYLEABLE_91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968632, 2130968953,
            2130969229, 2130969230, 2130969548, 2130969686, 2130969929};
    public static final int[] STYLEABLE_92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969617, 2130969754};
    public static final int[] STYLEABLE_93 = {2130969482, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487};
    public static final int[] STYLEABLE_94 = {2130968635, 2130968638, 2130969046, 2130969527, 2130969529, 2130969578, 2130969622, 2130969623,
            2130969624, 2130969948};
    public static final int[] STYLEABLE_95 = {2130969551, 2130969554};
    public static final int[] STYLEABLE_96 = {2130968641, 2130968990, 2130969300, 2130969488, 2130969528, 2130969693};
    public static final int[] STYLEABLE_97 = {2130969010, 2130969301};
    public static final int[] STYLEABLE_98 = {2130969812, 2130969813, 2130969814};
    public static final int[] STYLEABLE_99 = {16843093, 16843097, 16843173, 2130969408, 2130969671};
    public static final int[] STYLEABLE_100 = {2130968615, 2130968667, 2130969069, 2130969256, 2130969257, 2130969262, 2130969263, 2130969267,
            2130969268, 2130969269, 2130969281, 2130969282, 2130969283, 2130969284, 2130969294, 2130969471};
    public static final int[] STYLEABLE_101 = {2130969202, 2130969265, 2130969473, 2130969562, 2130969567, 2130969569, 2130969671, 2130969679};
    public static final int[] STYLEABLE_102 = {16842931, 16842964, 16842973, 16843039, 2130968708, 2130969038, 2130969039, 2130969057,
            2130969069, 2130969202, 2130969257, 2130969259, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969280, 2130969282, 2130969284, 2130969285, 2130969471, 2130969671, 2130969679, 2130969755,
            2130969756, 2130969757, 2130969758, 2130969930};
    public static final int[] STYLEABLE_103 = {2130968857, 2130969810};
    public static final int[] STYLEABLE_104 = {2130968648, 2130969043, 2130969044, 2130969045, 2130969385, 2130969459, 2130969468, 2130969533,
            2130969543, 2130969556, 2130969646, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
            2130969931, 2130969932, 2130969933};
    public static final int[] STYLEABLE_105 = {16843126, 16843465, 2130969559};
    public static final int[] STYLEABLE_106 = {2130969740};
    public static final int[] STYLEABLE_107 = {16842972, 16843551, 2130969343, 2130969528, 2130969971};
    public static final int[] STYLEABLE_108 = {2130969440};
    public static final int[] STYLEABLE_109 = {2130969479, 2130969963};
    public static final int[] STYLEABLE_110 = {2130969561, 2130969568};
    public static final int[] STYLEABLE_111 = {16842948, 16842987, 16842993, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969302, 2130969644, 2130969714, 2130969730};
    public static final int[] STYLEABLE_112 = {2130969250};
    public static final int[] STYLEABLE_113 = {2130968697};
    public static final int[] STYLEABLE_114 = {16842804, 16843087, 16843088, 2130968667, 2130969011, 2130969014, 2130969069, 2130969191,
            2130969210, 2130969538, 2130969752, 2130969753, 2130969905};
    public static final int[] STYLEABLE_115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636, 2130968637,
            2130968650, 2130968657, 2130968667, 2130968862, 2130968943, 2130969013, 2130969197, 2130969202,
            2130969210, 2130969231, 2130969299, 2130969625, 2130969626, 2130969656, 2130969657, 2130969658,
            2130969759, 2130969768, 2130969960, 2130969972};
    public static final int[] STYLEABLE_116 = {2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968978, 2130968979, 2130968980,
            2130968981, 2130968982};
    public static final int[] STYLEABLE_117 = {2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130969671,
            2130969679, 2130969752, 2130969753};
    public static final int[] STYLEABLE_118 = {16843039, 16843040, 16843840, 2130968667, 2130968692, 2130968971, 2130969671, 2130969679};
    public static final int[] STYLEABLE_119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969200, 2130969201, 2130969292, 2130969293,
            2130969480, 2130969882, 2130969883, 2130969888, 2130969889, 2130969890, 2130969894, 2130969895,
            2130969896, 2130969900, 2130969901, 2130969902, 2130969935, 2130969936, 2130969937, 2130969942};
    public static final int[] STYLEABLE_120 = {2130969710, 2130969711, 2130969712};
    public static final int[] STYLEABLE_121 = {16843039, 2130968613, 2130968639, 2130968664, 2130968667, 2130968668, 2130969069, 2130969460,
            2130969671, 2130969679};
    public static final int[] STYLEABLE_122 = {16842930, 16843126, 16843131, 16843362, 2130969600};
    public static final int[] STYLEABLE_123 = {16842960, 2130968951};
    /**
     * Six entries, at positions 0 to 5, with the same content as STYLEABLE_8. Because the two are
     * separate initializers, a change to one does not carry over to the other, and the arrays then
     * diverge.
     */
    public static final int[] STYLEABLE_124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] STYLEABLE_125 = {16843161};
    public static final int[] STYLEABLE_126 = {2130969015};
    public static final int[] STYLEABLE_127 = {16843044, 16843045, 16843074, 2130969695, 2130969723, 2130969773, 2130969774, 2130969778,
            2130969891, 2130969892, 2130969893, 2130969934, 2130969944, 2130969945};
    public static final int[] STYLEABLE_128 = {2130969961};
    public static final int[] STYLEABLE_129 = {16842754, 16842994, 16843087};
    public static final int[] STYLEABLE_130 = {2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788,
            2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795, 2130969796,
            2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969804, 2130969805,
            2130969807, 2130969808, 2130969809};
    public static final int[] STYLEABLE_131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969179, 2130969188, 2130969815, 2130969870};
    public static final int[] STYLEABLE_132 = {2130969865};
    /**
     * 74 entries, exactly enough for the largest INDEX value, 73, whose read currently yields
     * 2130969767. Adding or dropping an entry anywhere before the end changes which id that last
     * position holds.
     */
    public static final int[] STYLEABLE_133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968713, 2130968714,
            2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
            2130968723, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968991,
            2130968992, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969099,
            2130969100, 2130969104, 2130969204, 2130969205, 2130969206, 2130969207, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969588,
            2130969589, 2130969590, 2130969614, 2130969615, 2130969616, 2130969671, 2130969679, 2130969733,
            2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969765, 2130969766,
            2130969767};
    public static final int[] STYLEABLE_134 = {16842804, 2130969085, 2130969086};
    public static final int[] STYLEABLE_135 = {16842927, 16843072, 2130968731, 2130968870, 2130968871, 2130968954, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959, 2130969404, 2130969406, 2130969461, 2130969471, 2130969536,
            2130969537, 2130969600, 2130969760, 2130969762, 2130969763, 2130969906, 2130969910, 2130969911,
            2130969912, 2130969913, 2130969914, 2130969915, 2130969917, 2130969918};
    public static final int[] STYLEABLE_136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968667};
    public static final int[] STYLEABLE_137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969946};
    public static final int[] STYLEABLE_138 = {16842960, 2130968656, 2130968947, 2130968948, 2130969063, 2130969301, 2130969525, 2130969578,
            2130969731, 2130969947, 2130969949};
    public static final int[] STYLEABLE_139 = {2130968951, 2130969638, 2130969639, 2130969640, 2130969641};
    public static final int[] STYLEABLE_140 = {16842752, 16842970, 2130969563, 2130969566, 2130969880};
    public static final int[] STYLEABLE_141 = {16842964, 2130968667, 2130968668};
    /**
     * A single entry, 16842948, read only with index 0. The same id is position 0 of STYLEABLE_39
     * and STYLEABLE_111 but position 1 of STYLEABLE_68.
     */
    public static final int[] STYLEABLE_142 = {16842948};
    /**
     * Three entries, at positions 0 to 2, with index 2 reading 16842995. 16842960 opens it, as it
     * opens STYLEABLE_9, STYLEABLE_123 and STYLEABLE_138, while in STYLEABLE_56 the same id is
     * position 1.
     */
    public static final int[] STYLEABLE_143 = {16842960, 16842994, 16842995};

}
