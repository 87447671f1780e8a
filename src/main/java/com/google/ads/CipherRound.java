/*
 * Applies one fixed, straight-line run of bitwise steps to the words of a shared CipherState, as
 * the single BlockTransform method transform. A CipherRound keeps only the state reference it was
 * built with, so every input and output of the round is a field of that object, and the two byte
 * arrays handed to transform take no part. Each call reads the fields as they stand and overwrites
 * many of them in a set order, so a second call works on the output of the first. Instances built
 * over one state object change the same fields, and the shown code takes no lock around them.
 */
package com.google.ads;

/**
 * Package-private and final. From outside the class an instance can be made only through the
 * two-argument constructor, and transform, being final too, cannot be replaced, so calls through
 * BlockTransform run exactly the step list below.
 */
final class CipherRound implements BlockTransform {
    /**
     * Final only pins the reference. transform rewrites the fields behind it on every call, so the
     * state object stays shared and mutable, owned by whoever created it.
     */
    final CipherState state;

    private CipherRound(CipherState state0) {
        // The reference is stored as given, not copied. A null state is accepted here and only
        // fails with a NullPointerException on the first field access in transform.
        this.state = state0;
    }

    /**
     * Forwards the state to the private constructor, so the same storing rules hold. The byte
     * argument is neither stored nor read, so instances built with different byte values behave
     * alike, and any two over the same state object rewrite the same fields.
     */
    CipherRound(CipherState state0, byte unused) {
        this(state0);
    }

    // One bitsliced round applied in place to the shared state words; the arrays are not read.
    @Override
    public final void transform(byte[] data, byte[] key) {
        // Every step is bitwise, with no shifts, additions or comparisons, so each bit position is
        // computed on its own: bit k of any result depends only on bit k of the inputs, and the
        // word width does not matter. The steps still depend on each other, because most fields
        // serve both as carried values and as scratch; moving a line past another that touches the
        // same field changes the result. transform reads slice23, slice40, slice47, slice49,
        // slice60, slice61, slice63, slice87, slice94, slice95, slice97, slice99, slice103,
        // slice110, slice111, slice122, slice131 and slice150 but never assigns them, so they keep
        // one value for the whole round and are left as found. Worked example for this line:
        // slice0 = 0b1100 and slice1 = 0b1010 give 0b1100 & ~0b1010 = 0b0100.
        this.state.slice0 = this.state.slice0 & ~this.state.slice1;
        // With the opening step, these four steps fold slice0 into (((slice0 & ~slice1) ^ slice2)
        // | slice3) ^ slice4. Continuing the example: 0b0100 ^ slice2 = 0b0011 gives 0b0111; OR
        // slice3 = 0b1000 gives 0b1111; XOR slice4 = 0b0101 leaves 0b1010. slice1 and slice3 are
        // read here as they came in; both are overwritten much later in the round.
        this.state.slice0 = this.state.slice2 ^ this.state.slice0;
        this.state.slice0 = this.state.slice3 | this.state.slice0;
        this.state.slice0 = this.state.slice4 ^ this.state.slice0;
        // This first slice0 is read by nothing but this step. slice5 is overwritten from slice19
        // and slice10 a little further down, and slice0 is replaced soon after, so the chain's
        // only lasting effect is the XOR carried into slice6 on the next step. Swapping these two
        // steps would feed slice6 the old slice5 instead.
        this.state.slice5 = this.state.slice0 ^ this.state.slice5;
        this.state.slice6 = this.state.slice5 ^ this.state.slice6;
        // slice7 becomes (((slice8 | slice7) ^ slice9) | slice1) ^ slice10. It is read once, to
        // seed slice11 below, and then rebuilt as slice20 & slice15. slice8, slice9 and slice10
        // are entry values here; slice8 is next written only near the end of the round, so this is
        // the one place its entry value counts.
        this.state.slice7 = this.state.slice8 | this.state.slice7;
        this.state.slice7 = this.state.slice9 ^ this.state.slice7;
        this.state.slice7 = this.state.slice7 | this.state.slice1;
        this.state.slice7 = this.state.slice10 ^ this.state.slice7;
        // slice11 = ((slice7 ^ slice11) & slice12) ^ slice13, and slice14 takes that value by XOR.
        // slice14 is written nowhere else, so this result is what the four slice14 masks at the
        // end of the round see. slice12 and slice13 are entry values here; slice12 gets a new
        // value much later, and the slice12 masks after that point read the new one.
        this.state.slice11 = this.state.slice7 ^ this.state.slice11;
        this.state.slice11 = this.state.slice12 & this.state.slice11;
        this.state.slice11 = this.state.slice13 ^ this.state.slice11;
        this.state.slice14 = this.state.slice11 ^ this.state.slice14;
        // slice15 ^= slice16, then slice17 ^= slice15, then slice15 is replaced by slice17 &
        // slice18, so slice17 must take the XORed slice15 before slice15 is overwritten. Most
        // later steps read this slice17 until it is folded with slice54 late in the round.
        // Example: slice16 = 0b0011, slice15 = 0b0101 gives 0b0110; slice17 = 0b1001 becomes
        // 0b1111; slice18 = 0b1010 leaves slice15 = 0b1010.
        this.state.slice15 = this.state.slice16 ^ this.state.slice15;
        this.state.slice17 = this.state.slice15 ^ this.state.slice17;
        this.state.slice15 = this.state.slice17 & this.state.slice18;
        // Up to the slice10 rewrite, slice19 and slice20 are masked with slice15 and slice10 into
        // several fields. slice19 & slice15 goes to both slice11 and slice13, and slice19 &
        // ~slice10 goes to slice9, slice5, slice0 and finally slice10 itself; each copy then
        // follows its own later steps. slice10 has to be overwritten last, because the three
        // earlier copies read its value slice18 & ~slice15.
        this.state.slice16 = this.state.slice19 & ~this.state.slice15;
        this.state.slice11 = this.state.slice19 & this.state.slice15;
        this.state.slice13 = this.state.slice19 & this.state.slice15;
        this.state.slice13 = this.state.slice20 & ~this.state.slice13;
        this.state.slice7 = this.state.slice20 & this.state.slice15;
        this.state.slice10 = this.state.slice18 & ~this.state.slice15;
        this.state.slice9 = this.state.slice19 & ~this.state.slice10;
        this.state.slice5 = this.state.slice19 & ~this.state.slice10;
        // slice5 = slice17 ^ (slice19 & ~slice10). It stays unchanged until the block driven by
        // slice49 and slice50 replaces it, and its only reader in between is the slice39 step that
        // XORs it in under the slice20 mask.
        this.state.slice5 = this.state.slice17 ^ this.state.slice5;
        this.state.slice0 = this.state.slice19 & ~this.state.slice10;
        this.state.slice0 = this.state.slice15 ^ this.state.slice0;
        this.state.slice0 = this.state.slice0 | this.state.slice20;
        this.state.slice10 = this.state.slice19 & ~this.state.slice10;
        // slice4 = ((slice17 | slice21) ^ slice22) ^ slice23 serves only as a helper for slice2 a
        // few steps on, after which slice4 is rebuilt from slice21 & ~slice17. slice21 and slice22
        // are read as they entered the round; both are first written further down.
        this.state.slice4 = this.state.slice17 | this.state.slice21;
        this.state.slice4 = this.state.slice22 ^ this.state.slice4;
        this.state.slice4 = this.state.slice4 ^ this.state.slice23;
        // slice2 = ((((slice24 & ~slice17) & slice23) ^ slice22) & ~slice25) ^ slice4. Example:
        // slice24 = 0b1110, slice17 = 0b0110 gives 0b1000; AND slice23 = 0b1100 keeps 0b1000; XOR
        // slice22 = 0b0011 gives 0b1011; clearing slice25 = 0b0001 gives 0b1010; XOR slice4 =
        // 0b0101 gives 0b1111. This slice2 is next read when it is folded into slice11 in the
        // slice57 block.
        this.state.slice2 = this.state.slice24 & ~this.state.slice17;
        this.state.slice2 = this.state.slice2 & this.state.slice23;
        this.state.slice2 = this.state.slice22 ^ this.state.slice2;
        this.state.slice2 = this.state.slice2 & ~this.state.slice25;
        this.state.slice2 = this.state.slice4 ^ this.state.slice2;
        // The second slice4 is ((slice21 & ~slice17) ^ slice26) & slice23. It is held untouched
        // until the slice7 built from slice77 and slice35 is XORed into it, a long way down.
        // slice26 is its entry value here, because slice26 is first written later.
        this.state.slice4 = this.state.slice21 & ~this.state.slice17;
        this.state.slice4 = this.state.slice26 ^ this.state.slice4;
        this.state.slice4 = this.state.slice4 & this.state.slice23;
        // slice27 is assigned here before any read in transform. The same holds for slice28 to
        // slice31, slice33, slice34 and slice37 to slice39, so whatever those fields held on entry
        // has no effect on the round.
        this.state.slice27 = this.state.slice17 | this.state.slice18;
        // These three steps give slice28 = slice20 & ~(slice19 | slice27), because (a & ~b) ^ b
        // equals a | b: where b is 1 the XOR yields 1, elsewhere it yields a. Example: slice19 =
        // 0b0110, slice27 = 0b0011 gives 0b0100 ^ 0b0011 = 0b0111; with slice20 = 0b1101 the
        // result is 0b1000. slice27 here is slice17 | slice18.
        this.state.slice28 = this.state.slice19 & ~this.state.slice27;
        this.state.slice28 = this.state.slice27 ^ this.state.slice28;
        this.state.slice28 = this.state.slice20 & ~this.state.slice28;
        // slice29 starts as slice17 ^ (slice19 & slice27). It is first XORed into slice7, which
        // still holds slice20 & slice15, and only then masked by slice20, so slice7 receives the
        // unmasked value; swapping the two steps would change slice7.
        this.state.slice29 = this.state.slice19 & this.state.slice27;
        this.state.slice29 = this.state.slice17 ^ this.state.slice29;
        this.state.slice7 = this.state.slice29 ^ this.state.slice7;
        this.state.slice7 = this.state.slice23 | this.state.slice7;
        this.state.slice29 = this.state.slice20 & this.state.slice29;
        // slice30 = slice27 | slice20 is next read when slice17 ^ slice19 is XORed into it much
        // later. slice16, holding slice19 & ~slice15, absorbs slice27, and the new slice27 =
        // slice16 ^ slice20 is consumed at the end of the following slice16 chain before slice27
        // is reused for slice17 ^ slice18.
        this.state.slice30 = this.state.slice27 | this.state.slice20;
        this.state.slice16 = this.state.slice27 ^ this.state.slice16;
        this.state.slice27 = this.state.slice16 ^ this.state.slice20;
        // slice31 = slice17 & ~slice18 seeds several values before it is reshaped itself: slice10,
        // which is folded with slice32 at its entry value because slice32 is first written further
        // down, then slice33 and the XOR into slice11. slice31 is afterwards narrowed to slice19 &
        // slice31 and XORed with slice17 ^ slice18.
        this.state.slice31 = this.state.slice17 & ~this.state.slice18;
        this.state.slice10 = this.state.slice31 ^ this.state.slice10;
        this.state.slice10 = this.state.slice10 & ~this.state.slice20;
        this.state.slice10 = this.state.slice32 ^ this.state.slice10;
        // slice33 has two uses here. First slice31 ^ slice19 is XORed into slice29; then slice33
        // is rebuilt as slice23 | (slice16 ^ (slice31 & ~slice20)) and waits for the slice34 step
        // that feeds slice41.
        this.state.slice33 = this.state.slice31 ^ this.state.slice19;
        this.state.slice29 = this.state.slice33 ^ this.state.slice29;
        this.state.slice33 = this.state.slice31 & ~this.state.slice20;
        this.state.slice33 = this.state.slice16 ^ this.state.slice33;
        this.state.slice33 = this.state.slice23 | this.state.slice33;
        this.state.slice11 = this.state.slice31 ^ this.state.slice11;
        // slice16 becomes (((slice20 & ~((slice19 & slice31) ^ slice15)) ^ slice11) & ~slice23) ^
        // slice27. slice15 is still slice17 & slice18 and slice11 is slice31 ^ (slice19 &
        // slice15); both are replaced right after this chain. The result is read once, by the
        // slice39 step that feeds slice45.
        this.state.slice16 = this.state.slice19 & this.state.slice31;
        this.state.slice16 = this.state.slice15 ^ this.state.slice16;
        this.state.slice16 = this.state.slice20 & ~this.state.slice16;
        this.state.slice16 = this.state.slice11 ^ this.state.slice16;
        this.state.slice16 = this.state.slice16 & ~this.state.slice23;
        this.state.slice16 = this.state.slice27 ^ this.state.slice16;
        this.state.slice31 = this.state.slice19 & this.state.slice31;
        this.state.slice27 = this.state.slice17 ^ this.state.slice18;
        this.state.slice31 = this.state.slice27 ^ this.state.slice31;
        // slice0, last set as (slice15 ^ (slice19 & ~slice10)) | slice20, is XORed with the
        // rebuilt slice31 and cleared where slice23 is set. It takes one more XOR, with slice9,
        // before it is combined with the slice40-masked slice7 and XORed into slice76.
        this.state.slice0 = this.state.slice31 ^ this.state.slice0;
        this.state.slice0 = this.state.slice0 & ~this.state.slice23;
        // With slice27 now slice17 ^ slice18, slice11 = slice15 ^ (slice19 & slice27) and slice34
        // = slice15 ^ (slice19 & ~slice27). slice15 must still be slice17 & slice18 here, so both
        // steps have to stay ahead of the slice35 chain that overwrites slice15.
        this.state.slice11 = this.state.slice19 & this.state.slice27;
        this.state.slice11 = this.state.slice15 ^ this.state.slice11;
        this.state.slice34 = this.state.slice19 & ~this.state.slice27;
        this.state.slice34 = this.state.slice15 ^ this.state.slice34;
        // (slice35 & ~slice17) ^ slice35 equals slice35 & slice17, since (a & ~b) ^ a keeps a only
        // where b is set. Example: slice35 = 0b1110, slice17 = 0b0101 gives 0b1010 ^ 0b1110 =
        // 0b0100. The chain ends as slice36 & ~(slice17 ^ ((slice17 ^ (that & slice23)) &
        // ~slice25)) and is held until slice9 is XORed into it.
        this.state.slice15 = this.state.slice35 & ~this.state.slice17;
        this.state.slice15 = this.state.slice35 ^ this.state.slice15;
        this.state.slice15 = this.state.slice15 & this.state.slice23;
        this.state.slice15 = this.state.slice17 ^ this.state.slice15;
        this.state.slice15 = this.state.slice15 & ~this.state.slice25;
        this.state.slice15 = this.state.slice17 ^ this.state.slice15;
        this.state.slice15 = this.state.slice36 & ~this.state.slice15;
        // slice37 = slice18 & ~slice17 feeds slice38 = slice19 & slice37 and slice39 = slice29 ^
        // (slice23 | (slice5 ^ (slice20 & ~slice38))). slice38 is then narrowed by slice20 and
        // XORed with slice34, which must still be slice15 ^ (slice19 & ~slice27) at that point.
        this.state.slice37 = this.state.slice18 & ~this.state.slice17;
        this.state.slice38 = this.state.slice19 & this.state.slice37;
        this.state.slice39 = this.state.slice20 & ~this.state.slice38;
        this.state.slice39 = this.state.slice5 ^ this.state.slice39;
        this.state.slice39 = this.state.slice23 | this.state.slice39;
        this.state.slice39 = this.state.slice29 ^ this.state.slice39;
        this.state.slice38 = this.state.slice20 & this.state.slice38;
        this.state.slice38 = this.state.slice34 ^ this.state.slice38;
        // slice34 is rebuilt twice from slice19 & slice37. The first version, XOR slice27, goes
        // into slice13, which becomes slice23 | slice13. The second is slice37 ^ (slice19 &
        // slice37), which is slice37 & ~slice19; example slice37 = 0b1011, slice19 = 0b0110 gives
        // 0b1011 ^ 0b0010 = 0b1001. That is masked by slice20 and XORed with slice31 before it
        // joins slice33.
        this.state.slice34 = this.state.slice19 & this.state.slice37;
        this.state.slice34 = this.state.slice27 ^ this.state.slice34;
        this.state.slice13 = this.state.slice34 ^ this.state.slice13;
        this.state.slice13 = this.state.slice23 | this.state.slice13;
        this.state.slice34 = this.state.slice19 & this.state.slice37;
        this.state.slice34 = this.state.slice37 ^ this.state.slice34;
        this.state.slice34 = this.state.slice20 & this.state.slice34;
        this.state.slice34 = this.state.slice31 ^ this.state.slice34;
        // slice33 becomes ((slice34 ^ slice33) & slice40) ^ slice39, the value XORed into slice41
        // next. Example: slice34 = 0b1100, slice33 = 0b1010 gives 0b0110; slice40 = 0b0111 keeps
        // 0b0110; slice39 = 0b0001 gives 0b0111.
        this.state.slice33 = this.state.slice34 ^ this.state.slice33;
        this.state.slice33 = this.state.slice40 & this.state.slice33;
        this.state.slice33 = this.state.slice39 ^ this.state.slice33;
        // slice41 is assigned only here in transform. Every later read, including its many uses as
        // a mask in the lower half, sees this updated value, so moving this line down would change
        // those readers.
        this.state.slice41 = this.state.slice33 ^ this.state.slice41;
        // The new slice41 is applied at once in three ways: slice42 gains its bits by OR, slice43
        // loses them, and slice33 becomes slice41 | slice44 with slice44 at its entry value,
        // because slice44 is first written in the slice108 block. All three are next read in that
        // block: slice43 and slice42 take XORs there and slice33 takes one from slice101.
        this.state.slice42 = this.state.slice41 | this.state.slice42;
        this.state.slice43 = this.state.slice43 & ~this.state.slice41;
        this.state.slice33 = this.state.slice41 | this.state.slice44;
        // slice39 now becomes slice16 ^ (slice40 & ~(slice38 ^ ((slice32 ^ (slice20 & slice37)) &
        // ~slice23))). XORing it into slice45 fixes slice45 for the rest of the round, because
        // slice45 is written nowhere else and every slice45 read comes after this step.
        this.state.slice39 = this.state.slice20 & this.state.slice37;
        this.state.slice39 = this.state.slice32 ^ this.state.slice39;
        this.state.slice39 = this.state.slice39 & ~this.state.slice23;
        this.state.slice39 = this.state.slice38 ^ this.state.slice39;
        this.state.slice39 = this.state.slice40 & ~this.state.slice39;
        this.state.slice39 = this.state.slice16 ^ this.state.slice39;
        this.state.slice45 = this.state.slice39 ^ this.state.slice45;
        // Below, slice45 and slice46 are split into their overlaps, slice45 & slice46, slice45 &
        // ~slice46, their XOR and slice46 & ~slice45, and each is crossed with slice47 and
        // slice49. slice39 is scratch for the first two, so any step that reads slice39 must stay
        // between the step that sets it and the next one that overwrites it.
        this.state.slice39 = this.state.slice45 & this.state.slice46;
        // slice39 & ~slice47 goes to both slice16 and slice38; slice16 later takes slice51 and
        // slice38 takes slice50, so the two copies diverge. slice48, by contrast, is XORed with
        // the unmasked slice45 & slice46 at its entry value and waits to be combined with slice27.
        this.state.slice16 = this.state.slice39 & ~this.state.slice47;
        this.state.slice38 = this.state.slice39 & ~this.state.slice47;
        this.state.slice48 = this.state.slice39 ^ this.state.slice48;
        this.state.slice39 = this.state.slice45 & ~this.state.slice46;
        // (slice39 & ~slice47) ^ slice39 keeps only the bits slice39 shares with slice47, so
        // slice32 ends as slice39 & slice47 for slice39 = slice45 & ~slice46. Example: slice39 =
        // 0b1100, slice47 = 0b1010 gives 0b0100 ^ 0b1100 = 0b1000. That slice32 is XORed with
        // slice39 & slice49 to form the slice39 read by the slice52 step.
        this.state.slice32 = this.state.slice39 & ~this.state.slice47;
        this.state.slice32 = this.state.slice39 ^ this.state.slice32;
        // slice34 = slice39 ^ slice47 is split on slice49: slice31 takes slice49 & ~slice34, and
        // slice27 = slice48 ^ (slice49 & slice34). slice34 is read once more, by slice53, before
        // the slice11 block replaces it.
        this.state.slice34 = this.state.slice39 ^ this.state.slice47;
        this.state.slice31 = this.state.slice49 & ~this.state.slice34;
        this.state.slice27 = this.state.slice49 & this.state.slice34;
        this.state.slice27 = this.state.slice48 ^ this.state.slice27;
        this.state.slice39 = this.state.slice39 & this.state.slice49;
        this.state.slice39 = this.state.slice32 ^ this.state.slice39;
        // slice32 is now slice46 ^ slice45. It is folded into slice50 at once and kept for the
        // last step of this block, which gives slice50 = slice32 ^ (slice49 | (slice45 ^
        // slice47)).
        this.state.slice32 = this.state.slice46 ^ this.state.slice45;
        this.state.slice48 = this.state.slice32 & ~this.state.slice49;
        // slice50 ^= slice32 uses the entry slice50; slice49 & slice50 becomes slice29 and slice45
        // ^ (slice49 & ~slice50) becomes slice5, after which slice50 is free to be reused for
        // slice46 & ~slice45. Both new fields are later masked with ~slice11 and folded with other
        // values.
        this.state.slice50 = this.state.slice32 ^ this.state.slice50;
        this.state.slice29 = this.state.slice49 & this.state.slice50;
        this.state.slice5 = this.state.slice49 & ~this.state.slice50;
        this.state.slice5 = this.state.slice45 ^ this.state.slice5;
        // (slice46 | slice45) & ~slice45 is slice46 & ~slice45. Example: slice46 = 0b0110, slice45
        // = 0b0011 gives 0b0111 & 0b1100 = 0b0100. From it slice53 = slice34 ^ (slice49 |
        // slice52), slice54 takes it by XOR, slice52 becomes slice45 ^ (slice54 & slice49), and
        // slice54 is narrowed to slice54 & slice49 before slice16 ^ slice51 is XORed in.
        this.state.slice51 = this.state.slice46 | this.state.slice45;
        this.state.slice52 = this.state.slice51 & ~this.state.slice45;
        this.state.slice53 = this.state.slice49 | this.state.slice52;
        this.state.slice53 = this.state.slice34 ^ this.state.slice53;
        this.state.slice54 = this.state.slice52 ^ this.state.slice54;
        this.state.slice52 = this.state.slice54 & this.state.slice49;
        this.state.slice52 = this.state.slice45 ^ this.state.slice52;
        this.state.slice54 = this.state.slice54 & this.state.slice49;
        this.state.slice16 = this.state.slice51 ^ this.state.slice16;
        this.state.slice54 = this.state.slice16 ^ this.state.slice54;
        // slice55 takes slice51 by XOR and is cleared where slice49 is set; it is later ORed with
        // slice11 and XORed with slice53. slice16 is then rebuilt as slice50 ^ ((slice46 ^
        // (slice45 & ~slice47)) & ~slice49), reading the slice50 that still holds slice32 ^ entry
        // slice50.
        this.state.slice55 = this.state.slice51 ^ this.state.slice55;
        this.state.slice55 = this.state.slice55 & ~this.state.slice49;
        this.state.slice16 = this.state.slice45 & ~this.state.slice47;
        this.state.slice16 = this.state.slice46 ^ this.state.slice16;
        this.state.slice16 = this.state.slice16 & ~this.state.slice49;
        this.state.slice16 = this.state.slice50 ^ this.state.slice16;
        // slice50 = slice46 & ~slice45 is used three ways: XORed into slice38, which is then XORed
        // into slice31; masked by ~slice47 to rebuild slice38 as slice51 ^ (slice50 & ~slice47),
        // which goes into both slice29 and slice48; and masked again so that slice56 takes slice45
        // ^ (slice50 & ~slice47).
        this.state.slice50 = this.state.slice46 & ~this.state.slice45;
        this.state.slice38 = this.state.slice50 ^ this.state.slice38;
        this.state.slice31 = this.state.slice38 ^ this.state.slice31;
        this.state.slice38 = this.state.slice50 & ~this.state.slice47;
        this.state.slice38 = this.state.slice51 ^ this.state.slice38;
        this.state.slice29 = this.state.slice38 ^ this.state.slice29;
        this.state.slice48 = this.state.slice38 ^ this.state.slice48;
        this.state.slice50 = this.state.slice50 & ~this.state.slice47;
        this.state.slice50 = this.state.slice45 ^ this.state.slice50;
        this.state.slice56 = this.state.slice50 ^ this.state.slice56;
        this.state.slice50 = this.state.slice45 ^ this.state.slice47;
        this.state.slice50 = this.state.slice49 | this.state.slice50;
        this.state.slice50 = this.state.slice32 ^ this.state.slice50;
        // slice9 still holds slice19 & ~slice10 from the opening slice15 block. Here it becomes
        // slice11 ^ (slice20 & (slice37 ^ slice9)) and is XORed into slice0, completing the slice0
        // that later meets slice40. slice9 is then reused for a slice57 chain.
        this.state.slice9 = this.state.slice37 ^ this.state.slice9;
        this.state.slice9 = this.state.slice20 & this.state.slice9;
        this.state.slice9 = this.state.slice11 ^ this.state.slice9;
        this.state.slice0 = this.state.slice9 ^ this.state.slice0;
        // slice9 = slice25 | (slice57 ^ ((slice57 ^ slice17) & ~slice23)) reads slice57 at its
        // entry value, so it must come before slice57 is set to slice35 & ~slice17. Example:
        // slice57 = 0b1100, slice17 = 0b1010 gives 0b0110; clearing slice23 = 0b0011 gives 0b0100;
        // XOR slice57 gives 0b1000; OR slice25 = 0b0001 gives 0b1001.
        this.state.slice9 = this.state.slice57 ^ this.state.slice17;
        this.state.slice9 = this.state.slice9 & ~this.state.slice23;
        this.state.slice9 = this.state.slice57 ^ this.state.slice9;
        this.state.slice9 = this.state.slice25 | this.state.slice9;
        // The new slice57, slice35 & ~slice17, is XORed into slice58 (then ORed with slice25) and
        // drives slice11 = ((((slice57 & slice23) ^ slice22) | slice25) ^ slice57) & slice36,
        // followed by XOR slice2 and XOR slice59. slice22, slice36 and slice59 are entry values
        // here, since each is first written later in the round.
        this.state.slice57 = this.state.slice35 & ~this.state.slice17;
        this.state.slice58 = this.state.slice57 ^ this.state.slice58;
        this.state.slice58 = this.state.slice25 | this.state.slice58;
        this.state.slice11 = this.state.slice57 & this.state.slice23;
        this.state.slice11 = this.state.slice22 ^ this.state.slice11;
        this.state.slice11 = this.state.slice25 | this.state.slice11;
        this.state.slice11 = this.state.slice57 ^ this.state.slice11;
        this.state.slice11 = this.state.slice36 & this.state.slice11;
        this.state.slice11 = this.state.slice2 ^ this.state.slice11;
        this.state.slice11 = this.state.slice11 ^ this.state.slice59;
        // slice54 & ~slice11 is XORed with slice48 while slice48 still holds slice38 ^ (slice32 &
        // ~slice49); the next step turns slice48 into slice11 & ~slice60, so these two steps must
        // run first. slice54 is next read at the slice116 mask.
        this.state.slice54 = this.state.slice54 & ~this.state.slice11;
        this.state.slice54 = this.state.slice48 ^ this.state.slice54;
        // From here slice11, together with slice60, slice61 and slice63, drives a run of masks.
        // The last three are never assigned in transform.
        this.state.slice48 = this.state.slice11 & ~this.state.slice60;
        // slice2 = slice61 & slice48 uses slice48 = slice11 & ~slice60, and slice62 takes slice48
        // ^ slice61 by XOR. slice48 is then replaced by slice60 | slice11, giving slice57 =
        // slice61 & ~(slice60 | slice11); example slice60 = 0b0001, slice11 = 0b0100 gives 0b0101,
        // and slice61 = 0b1110 gives 0b1010. slice57 is then XORed with slice11, ANDed with
        // slice63 and later XORed with slice65.
        this.state.slice2 = this.state.slice61 & this.state.slice48;
        this.state.slice48 = this.state.slice48 ^ this.state.slice61;
        this.state.slice62 = this.state.slice48 ^ this.state.slice62;
        this.state.slice56 = this.state.slice56 | this.state.slice11;
        this.state.slice48 = this.state.slice60 | this.state.slice11;
        this.state.slice57 = this.state.slice61 & ~this.state.slice48;
        this.state.slice57 = this.state.slice11 ^ this.state.slice57;
        this.state.slice57 = this.state.slice57 & this.state.slice63;
        // slice22 = slice61 & slice48 and slice37 = slice61 & ~slice48 split slice61 by slice60 |
        // slice11. slice32 reads slice64 before it is rewritten; slice64 then becomes (slice60 |
        // slice11) & ~slice11, which equals slice60 & ~slice11: slice60 = 0b0011, slice11 = 0b0110
        // gives 0b0111 & 0b1001 = 0b0001.
        this.state.slice22 = this.state.slice61 & this.state.slice48;
        this.state.slice37 = this.state.slice61 & ~this.state.slice48;
        this.state.slice32 = this.state.slice63 & ~this.state.slice37;
        this.state.slice32 = this.state.slice64 ^ this.state.slice32;
        this.state.slice64 = this.state.slice48 & ~this.state.slice11;
        this.state.slice38 = this.state.slice48 ^ this.state.slice61;
        this.state.slice51 = this.state.slice63 | this.state.slice38;
        // slice65 is read at its entry value, by the XOR with slice48, before it is overwritten
        // with slice11 & slice60, so these two steps cannot swap. The new slice65 gives slice34 =
        // slice63 | slice65, slice66 = slice65 ^ slice61 ^ slice63, and slice67 = slice11 &
        // ~slice65, which is slice11 & ~slice60: slice11 = 0b0110, slice60 = 0b0011 gives 0b0100.
        this.state.slice65 = this.state.slice48 ^ this.state.slice65;
        this.state.slice57 = this.state.slice65 ^ this.state.slice57;
        this.state.slice65 = this.state.slice11 & this.state.slice60;
        this.state.slice34 = this.state.slice63 | this.state.slice65;
        this.state.slice66 = this.state.slice65 ^ this.state.slice61;
        this.state.slice66 = this.state.slice66 ^ this.state.slice63;
        this.state.slice67 = this.state.slice11 & ~this.state.slice65;
        // slice67 finishes slice2, which since the split above holds slice61 & slice11 & ~slice60,
        // and enters slice68 and slice69 at their entry values. slice68 becomes slice61 ^ (slice63
        // | (slice67 ^ slice68)), and slice67 is then reused as slice63 & ~slice69.
        this.state.slice2 = this.state.slice67 ^ this.state.slice2;
        this.state.slice68 = this.state.slice67 ^ this.state.slice68;
        this.state.slice68 = this.state.slice63 | this.state.slice68;
        this.state.slice68 = this.state.slice61 ^ this.state.slice68;
        this.state.slice69 = this.state.slice67 ^ this.state.slice69;
        this.state.slice67 = this.state.slice63 & ~this.state.slice69;
        // slice70 = slice60 ^ slice11 is used several times before its last form: XORed into
        // slice22, ANDed with slice61 for slice71 and for slice69, and cleared from slice61.
        // slice71 ends as slice69 ^ ((slice65 ^ (slice61 & slice70)) & ~slice63), read while
        // slice69 still holds slice67 ^ entry slice69.
        this.state.slice70 = this.state.slice60 ^ this.state.slice11;
        this.state.slice22 = this.state.slice70 ^ this.state.slice22;
        this.state.slice22 = this.state.slice63 | this.state.slice22;
        this.state.slice71 = this.state.slice61 & this.state.slice70;
        this.state.slice71 = this.state.slice65 ^ this.state.slice71;
        this.state.slice71 = this.state.slice71 & ~this.state.slice63;
        this.state.slice71 = this.state.slice69 ^ this.state.slice71;
        // slice69 becomes slice63 & ~(slice64 ^ (slice61 & slice70)), and slice70 ends as slice37
        // ^ (slice63 | (slice48 ^ (slice61 & ~slice70))). slice22, slice68, slice70 and slice71
        // are next read in the slice148 block; slice69 takes one more XOR with slice50 first.
        this.state.slice69 = this.state.slice61 & this.state.slice70;
        this.state.slice69 = this.state.slice64 ^ this.state.slice69;
        this.state.slice69 = this.state.slice63 & ~this.state.slice69;
        this.state.slice70 = this.state.slice61 & ~this.state.slice70;
        this.state.slice70 = this.state.slice48 ^ this.state.slice70;
        this.state.slice70 = this.state.slice63 | this.state.slice70;
        this.state.slice70 = this.state.slice37 ^ this.state.slice70;
        // slice72 takes slice11 at its entry value and is XORed into slice22, which now holds
        // slice63 | (slice70 ^ slice22), and into slice73. slice52 = slice39 ^ (slice11 | slice52)
        // must read slice39 before the next step reuses slice39 as slice2 ^ (slice63 & ~slice11).
        this.state.slice72 = this.state.slice11 ^ this.state.slice72;
        this.state.slice22 = this.state.slice72 ^ this.state.slice22;
        this.state.slice73 = this.state.slice72 ^ this.state.slice73;
        this.state.slice52 = this.state.slice11 | this.state.slice52;
        this.state.slice52 = this.state.slice39 ^ this.state.slice52;
        this.state.slice39 = this.state.slice63 & ~this.state.slice11;
        this.state.slice39 = this.state.slice2 ^ this.state.slice39;
        // Values from the slice45 block are merged with slice11 in one shape, clear or set the
        // slice11 bits and then XOR a partner: slice31 becomes slice27 ^ (slice31 & ~slice11),
        // slice5 becomes slice50 ^ (slice5 & ~slice11), slice29 becomes slice16 ^ (slice29 &
        // ~slice11), and slice55 becomes slice53 ^ (slice11 | slice55).
        this.state.slice31 = this.state.slice31 & ~this.state.slice11;
        this.state.slice31 = this.state.slice27 ^ this.state.slice31;
        this.state.slice5 = this.state.slice5 & ~this.state.slice11;
        this.state.slice5 = this.state.slice50 ^ this.state.slice5;
        // Between those merges, slice50 is rebuilt as slice11 ^ (slice61 & ~slice11), which is
        // slice11 | slice61; example slice11 = 0b0101, slice61 = 0b0011 gives 0b0010 ^ 0b0101 =
        // 0b0111. It is XORed into slice69 and kept as slice63 | slice50 for the slice148 block.
        this.state.slice50 = this.state.slice61 & ~this.state.slice11;
        this.state.slice50 = this.state.slice11 ^ this.state.slice50;
        this.state.slice69 = this.state.slice50 ^ this.state.slice69;
        this.state.slice50 = this.state.slice63 | this.state.slice50;
        this.state.slice29 = this.state.slice29 & ~this.state.slice11;
        this.state.slice29 = this.state.slice16 ^ this.state.slice29;
        this.state.slice55 = this.state.slice11 | this.state.slice55;
        this.state.slice55 = this.state.slice53 ^ this.state.slice55;
        // slice26, slice74, slice75, slice24 and slice21 are all read at entry values here, each
        // before its first write. slice26 becomes slice25 | ((slice21 ^ (slice24 & ~slice17)) ^
        // (slice23 & (slice26 ^ (slice74 & ~slice17)))), slice75 takes the unmasked slice26 ^
        // (slice74 & ~slice17) by XOR, and slice53 keeps slice21 ^ (slice24 & ~slice17).
        this.state.slice53 = this.state.slice74 & ~this.state.slice17;
        this.state.slice53 = this.state.slice26 ^ this.state.slice53;
        this.state.slice26 = this.state.slice53 & this.state.slice23;
        this.state.slice75 = this.state.slice53 ^ this.state.slice75;
        this.state.slice53 = this.state.slice24 & ~this.state.slice17;
        this.state.slice53 = this.state.slice21 ^ this.state.slice53;
        this.state.slice26 = this.state.slice53 ^ this.state.slice26;
        this.state.slice26 = this.state.slice25 | this.state.slice26;
        // slice74 = slice23 & (slice24 ^ (slice74 & ~slice17)) still reads the entry slice74 and
        // slice24; slice24 is first written in the slice35 chain further down. slice21 is then
        // free to become slice17 ^ slice19, which is XORed into slice30 and slice28.
        this.state.slice74 = this.state.slice74 & ~this.state.slice17;
        this.state.slice74 = this.state.slice24 ^ this.state.slice74;
        this.state.slice74 = this.state.slice74 & this.state.slice23;
        this.state.slice21 = this.state.slice17 ^ this.state.slice19;
        // slice30, now slice21 ^ (slice27 | slice20) with slice27 as slice17 | slice18, is XORed
        // into slice13, and slice28 ^ slice21 goes into slice7, last set by the slice23 OR step.
        // The result slice0 ^ (slice40 & ~slice7) is XORed into slice76, which is read again only
        // as the mask in the last slice21 step.
        this.state.slice30 = this.state.slice21 ^ this.state.slice30;
        this.state.slice13 = this.state.slice30 ^ this.state.slice13;
        this.state.slice28 = this.state.slice21 ^ this.state.slice28;
        this.state.slice7 = this.state.slice28 ^ this.state.slice7;
        this.state.slice7 = this.state.slice40 & ~this.state.slice7;
        this.state.slice7 = this.state.slice0 ^ this.state.slice7;
        this.state.slice76 = this.state.slice7 ^ this.state.slice76;
        // slice7 is reused for slice77 ^ (slice17 | slice35), with slice77 at its entry value; it
        // is XORed into slice4 and into slice74, and slice74 in turn into slice26. slice17 |
        // slice35 is then recomputed for a second chain, slice74 = slice36 & ~(slice4 ^ (slice25 |
        // ((slice78 ^ (slice17 | slice35)) & ~slice23))).
        this.state.slice7 = this.state.slice17 | this.state.slice35;
        this.state.slice7 = this.state.slice77 ^ this.state.slice7;
        this.state.slice4 = this.state.slice7 ^ this.state.slice4;
        this.state.slice74 = this.state.slice7 ^ this.state.slice74;
        this.state.slice26 = this.state.slice74 ^ this.state.slice26;
        this.state.slice74 = this.state.slice17 | this.state.slice35;
        this.state.slice74 = this.state.slice78 ^ this.state.slice74;
        this.state.slice74 = this.state.slice74 & ~this.state.slice23;
        this.state.slice74 = this.state.slice25 | this.state.slice74;
        this.state.slice74 = this.state.slice4 ^ this.state.slice74;
        this.state.slice74 = this.state.slice36 & ~this.state.slice74;
        // slice4 is rebuilt as slice53 ^ (slice23 & (slice17 | slice24)), with slice53 = slice21 ^
        // (slice24 & ~slice17) from above. It is XORed into slice9, slice9 into slice15, and
        // slice15 into slice79. slice79 is written only here, so every later slice79 mask sees
        // this value.
        this.state.slice4 = this.state.slice17 | this.state.slice24;
        this.state.slice4 = this.state.slice23 & this.state.slice4;
        this.state.slice4 = this.state.slice53 ^ this.state.slice4;
        this.state.slice9 = this.state.slice4 ^ this.state.slice9;
        this.state.slice15 = this.state.slice9 ^ this.state.slice15;
        this.state.slice79 = this.state.slice15 ^ this.state.slice79;
        // The slice6 read here is the value from the first chain, not the one assigned near the
        // end of transform.
        this.state.slice15 = this.state.slice6 ^ this.state.slice79;
        // Let V = slice81 ^ (slice79 | slice80) and W = slice83 ^ (slice82 & ~slice79), all four
        // read at entry values. The block gives slice1 ^= W ^ (V & ~slice41) and slice84 ^= W ^
        // (slice41 & ~V). Each of slice80 to slice83 is overwritten right after its first use, so
        // slice81 must be XORed into slice80 before slice81 is set to slice80 & ~slice41.
        this.state.slice80 = this.state.slice79 | this.state.slice80;
        this.state.slice80 = this.state.slice81 ^ this.state.slice80;
        this.state.slice81 = this.state.slice80 & ~this.state.slice41;
        this.state.slice80 = this.state.slice41 & ~this.state.slice80;
        this.state.slice82 = this.state.slice82 & ~this.state.slice79;
        this.state.slice82 = this.state.slice83 ^ this.state.slice82;
        this.state.slice81 = this.state.slice82 ^ this.state.slice81;
        this.state.slice1 = this.state.slice81 ^ this.state.slice1;
        this.state.slice80 = this.state.slice82 ^ this.state.slice80;
        this.state.slice84 = this.state.slice80 ^ this.state.slice84;
        // The same pattern repeats with slice85 and slice86: V = slice86 ^ (slice85 & ~slice79) is
        // split by slice41, and each half is XORed with slice89 ^ (slice79 | slice88), all read at
        // entry values. The slice41-cleared half goes into slice19 and the slice41-only half into
        // slice90.
        this.state.slice85 = this.state.slice85 & ~this.state.slice79;
        this.state.slice85 = this.state.slice86 ^ this.state.slice85;
        this.state.slice86 = this.state.slice85 & ~this.state.slice41;
        this.state.slice85 = this.state.slice41 & ~this.state.slice85;
        // From slice6 and slice79: slice80 = slice6 & ~slice79, copied with slice87 cleared into
        // slice82 and slice81; slice83 = slice6 & slice79; slice9 = slice79 & ~slice83, which is
        // slice79 & ~slice6; and slice53 = (slice79 | slice6) & ~slice79, which is slice6 &
        // ~slice79. Example: slice6 = 0b1100, slice79 = 0b1010 gives slice83 = 0b1000, slice9 =
        // 0b0010, slice53 = 0b0100.
        this.state.slice80 = this.state.slice6 & ~this.state.slice79;
        this.state.slice82 = this.state.slice80 & ~this.state.slice87;
        this.state.slice81 = this.state.slice80 & ~this.state.slice87;
        this.state.slice83 = this.state.slice6 & this.state.slice79;
        this.state.slice9 = this.state.slice79 & ~this.state.slice83;
        this.state.slice4 = this.state.slice87 | this.state.slice9;
        this.state.slice53 = this.state.slice79 | this.state.slice6;
        this.state.slice53 = this.state.slice53 & ~this.state.slice79;
        this.state.slice88 = this.state.slice79 | this.state.slice88;
        this.state.slice88 = this.state.slice89 ^ this.state.slice88;
        this.state.slice86 = this.state.slice88 ^ this.state.slice86;
        this.state.slice19 = this.state.slice86 ^ this.state.slice19;
        this.state.slice85 = this.state.slice88 ^ this.state.slice85;
        this.state.slice90 = this.state.slice85 ^ this.state.slice90;
        // slice85 = slice79 & ~slice6 completes the overlaps of slice6 and slice79 used in the
        // slice138 block. slice91 ^= slice17 and slice92 ^= slice91 read both at entry values, and
        // slice93 takes slice13 ^ (slice40 & (slice10 ^ (slice92 & ~slice23))); slice93 is written
        // only here.
        this.state.slice85 = this.state.slice79 & ~this.state.slice6;
        this.state.slice91 = this.state.slice17 ^ this.state.slice91;
        this.state.slice92 = this.state.slice91 ^ this.state.slice92;
        this.state.slice92 = this.state.slice92 & ~this.state.slice23;
        this.state.slice92 = this.state.slice10 ^ this.state.slice92;
        this.state.slice92 = this.state.slice40 & this.state.slice92;
        this.state.slice92 = this.state.slice13 ^ this.state.slice92;
        this.state.slice93 = this.state.slice92 ^ this.state.slice93;
        // slice93 is now crossed with slice94, slice95, slice97 and slice99. slice95 & ~slice93 is
        // written into slice13, slice10, slice30, slice98 and slice2, and slice95 & slice93 into
        // slice91, slice21 and twice into slice88; each copy then takes its own path.
        this.state.slice92 = this.state.slice94 | this.state.slice93;
        this.state.slice13 = this.state.slice95 & ~this.state.slice93;
        this.state.slice10 = this.state.slice95 & ~this.state.slice93;
        this.state.slice91 = this.state.slice95 & this.state.slice93;
        this.state.slice91 = this.state.slice94 & ~this.state.slice91;
        this.state.slice96 = this.state.slice93 ^ this.state.slice96;
        // slice88 = slice93 & ~slice97 seeds slice86 = slice95 & slice88, slice89 = slice93 &
        // ~slice88 (equal to slice93 & slice97), slice7 = slice94 & ~slice89 and slice77 = slice88
        // ^ (slice95 & ~slice88). Example: slice93 = 0b1110, slice97 = 0b1010 gives slice88 =
        // 0b0100 and slice89 = 0b1010.
        this.state.slice88 = this.state.slice93 & ~this.state.slice97;
        this.state.slice86 = this.state.slice95 & this.state.slice88;
        this.state.slice89 = this.state.slice93 & ~this.state.slice88;
        this.state.slice7 = this.state.slice94 & ~this.state.slice89;
        this.state.slice77 = this.state.slice95 & ~this.state.slice88;
        this.state.slice77 = this.state.slice88 ^ this.state.slice77;
        // slice0 = slice93 & slice97 is reused twice: slice28 = slice0 ^ slice95 is folded into
        // slice92 and then narrowed by slice94, and later slice88 = slice0 ^ (slice95 & slice93),
        // which equals slice93 & (slice95 ^ slice97). Example: slice93 = 0b1110, slice95 = 0b1100,
        // slice97 = 0b1010: 0b1010 ^ 0b1100 = 0b0110 = 0b1110 & 0b0110.
        this.state.slice0 = this.state.slice93 & this.state.slice97;
        this.state.slice28 = this.state.slice0 ^ this.state.slice95;
        this.state.slice92 = this.state.slice28 ^ this.state.slice92;
        this.state.slice28 = this.state.slice28 & this.state.slice94;
        this.state.slice21 = this.state.slice95 & this.state.slice93;
        this.state.slice30 = this.state.slice95 & ~this.state.slice93;
        this.state.slice30 = this.state.slice30 & this.state.slice94;
        // slice30 = slice99 & ~(slice98 ^ (slice95 & ~slice93 & slice94)) reads slice98 at its
        // entry value, which the next step replaces. slice27 becomes slice100 | (slice99 & slice88
        // & slice94), since slice88 ^ (slice88 & ~slice94) keeps only the slice94 bits of slice88.
        // slice100 reads here see its entry value, as slice100 is updated only near the end.
        this.state.slice30 = this.state.slice98 ^ this.state.slice30;
        this.state.slice30 = this.state.slice99 & ~this.state.slice30;
        this.state.slice98 = this.state.slice95 & ~this.state.slice93;
        this.state.slice98 = this.state.slice88 ^ this.state.slice98;
        this.state.slice88 = this.state.slice95 & this.state.slice93;
        this.state.slice88 = this.state.slice0 ^ this.state.slice88;
        this.state.slice16 = this.state.slice88 & this.state.slice94;
        this.state.slice27 = this.state.slice88 & ~this.state.slice94;
        this.state.slice27 = this.state.slice88 ^ this.state.slice27;
        this.state.slice27 = this.state.slice99 & this.state.slice27;
        this.state.slice27 = this.state.slice100 | this.state.slice27;
        this.state.slice88 = this.state.slice95 & this.state.slice93;
        // slice2 = slice99 & (slice96 ^ (slice94 & (slice0 ^ (slice95 & ~slice93)))), with slice96
        // holding slice93 ^ its entry value; slice96 is then replaced by slice97 ^ slice93.
        // slice88 is rebuilt as slice98 ^ ((slice96 ^ (slice95 & slice93)) & ~slice94), where
        // slice98 is (slice93 & ~slice97) ^ (slice95 & ~slice93).
        this.state.slice2 = this.state.slice95 & ~this.state.slice93;
        this.state.slice2 = this.state.slice0 ^ this.state.slice2;
        this.state.slice2 = this.state.slice2 & this.state.slice94;
        this.state.slice2 = this.state.slice96 ^ this.state.slice2;
        this.state.slice2 = this.state.slice99 & this.state.slice2;
        this.state.slice96 = this.state.slice97 ^ this.state.slice93;
        this.state.slice88 = this.state.slice96 ^ this.state.slice88;
        this.state.slice88 = this.state.slice88 & ~this.state.slice94;
        this.state.slice88 = this.state.slice98 ^ this.state.slice88;
        // slice0 = slice95 & ~slice96 & slice94, and slice13 ^ slice96 joins slice16 (slice88 &
        // slice94), giving slice16 = slice92 ^ (slice99 & (slice13 ^ slice16)). slice28 takes
        // slice96, is XORed into slice101, and is reused as slice93 & ~slice83, which is next read
        // in the slice80 step of the slice138 block.
        this.state.slice0 = this.state.slice95 & ~this.state.slice96;
        this.state.slice0 = this.state.slice0 & this.state.slice94;
        this.state.slice13 = this.state.slice96 ^ this.state.slice13;
        this.state.slice16 = this.state.slice13 ^ this.state.slice16;
        this.state.slice16 = this.state.slice99 & this.state.slice16;
        this.state.slice16 = this.state.slice92 ^ this.state.slice16;
        this.state.slice28 = this.state.slice96 ^ this.state.slice28;
        this.state.slice101 = this.state.slice28 ^ this.state.slice101;
        this.state.slice28 = this.state.slice93 & ~this.state.slice83;
        // slice92 = slice99 & (slice98 ^ (slice94 & ~slice96)) must read slice98 before slice98 is
        // reset to slice89 ^ (slice94 & ~slice10), slice10 having just taken slice96 by XOR. The
        // two are XORed, cleared where slice100 is set and XORed with slice16 into slice102, which
        // has no other write and is next read in the slice133 block.
        this.state.slice96 = this.state.slice97 & ~this.state.slice93;
        this.state.slice92 = this.state.slice94 & ~this.state.slice96;
        this.state.slice92 = this.state.slice98 ^ this.state.slice92;
        this.state.slice92 = this.state.slice99 & this.state.slice92;
        this.state.slice10 = this.state.slice96 ^ this.state.slice10;
        this.state.slice98 = this.state.slice94 & ~this.state.slice10;
        this.state.slice98 = this.state.slice89 ^ this.state.slice98;
        this.state.slice92 = this.state.slice98 ^ this.state.slice92;
        this.state.slice92 = this.state.slice92 & ~this.state.slice100;
        this.state.slice92 = this.state.slice16 ^ this.state.slice92;
        this.state.slice102 = this.state.slice92 ^ this.state.slice102;
        // slice10 becomes slice77 ^ (slice94 & ~slice10) and is XORed into slice30, then is reused
        // as slice96 | slice93 for slice21 and slice86. slice91 ends as slice103 ^ slice101 ^
        // ((slice7 ^ (slice99 & (slice91 ^ slice21))) | slice100).
        this.state.slice10 = this.state.slice94 & ~this.state.slice10;
        this.state.slice10 = this.state.slice77 ^ this.state.slice10;
        this.state.slice30 = this.state.slice10 ^ this.state.slice30;
        this.state.slice10 = this.state.slice96 | this.state.slice93;
        this.state.slice21 = this.state.slice10 ^ this.state.slice21;
        this.state.slice91 = this.state.slice21 ^ this.state.slice91;
        this.state.slice91 = this.state.slice99 & this.state.slice91;
        this.state.slice91 = this.state.slice7 ^ this.state.slice91;
        this.state.slice91 = this.state.slice91 | this.state.slice100;
        this.state.slice91 = this.state.slice101 ^ this.state.slice91;
        this.state.slice91 = this.state.slice91 ^ this.state.slice103;
        // slice20 is updated by slice30 ^ ((slice0 ^ slice86 ^ slice2) & ~slice100), with slice86
        // now slice10 ^ slice86. After this XOR, slice20 is read only in the slice18 block, where
        // it is masked with slice18 in several ways.
        this.state.slice86 = this.state.slice10 ^ this.state.slice86;
        this.state.slice0 = this.state.slice86 ^ this.state.slice0;
        this.state.slice2 = this.state.slice0 ^ this.state.slice2;
        this.state.slice2 = this.state.slice2 & ~this.state.slice100;
        this.state.slice2 = this.state.slice30 ^ this.state.slice2;
        this.state.slice20 = this.state.slice2 ^ this.state.slice20;
        // slice2 = slice88 ^ (slice99 & ~((slice95 & slice96) ^ slice96)), and the inner part
        // equals slice96 & ~slice95. With slice27 from above it updates slice104, which is written
        // only here and is read by the slice140 steps and one slice18 mask.
        this.state.slice2 = this.state.slice95 & this.state.slice96;
        this.state.slice2 = this.state.slice96 ^ this.state.slice2;
        this.state.slice2 = this.state.slice99 & ~this.state.slice2;
        this.state.slice2 = this.state.slice88 ^ this.state.slice2;
        this.state.slice27 = this.state.slice2 ^ this.state.slice27;
        this.state.slice104 = this.state.slice27 ^ this.state.slice104;
        // slice24 is first written here, becoming slice75 ^ (slice25 | (slice23 & (slice35 ^
        // (slice24 & ~slice17)))), and is XORed with slice74 into slice105. slice105 has no other
        // write, so every later slice105 mask reads this value, starting with the two steps that
        // clear it from the entry slice106 and keep it in slice107.
        this.state.slice24 = this.state.slice24 & ~this.state.slice17;
        this.state.slice24 = this.state.slice35 ^ this.state.slice24;
        this.state.slice24 = this.state.slice24 & this.state.slice23;
        this.state.slice24 = this.state.slice25 | this.state.slice24;
        this.state.slice24 = this.state.slice75 ^ this.state.slice24;
        this.state.slice74 = this.state.slice24 ^ this.state.slice74;
        this.state.slice105 = this.state.slice74 ^ this.state.slice105;
        this.state.slice106 = this.state.slice106 & ~this.state.slice105;
        this.state.slice107 = this.state.slice105 & ~this.state.slice107;
        // slice74 is rebuilt as slice23 & ~(slice17 | slice35), and slice58, holding slice25 |
        // (slice57 ^ entry slice58), becomes slice26 ^ (slice36 & (slice74 ^ slice58)). That goes
        // into slice108, whose new value is also XORed into slice109 at its entry value before
        // slice108 drives the block below.
        this.state.slice74 = this.state.slice17 | this.state.slice35;
        this.state.slice74 = this.state.slice23 & ~this.state.slice74;
        this.state.slice58 = this.state.slice74 ^ this.state.slice58;
        this.state.slice58 = this.state.slice36 & this.state.slice58;
        this.state.slice58 = this.state.slice26 ^ this.state.slice58;
        this.state.slice108 = this.state.slice58 ^ this.state.slice108;
        this.state.slice109 = this.state.slice108 ^ this.state.slice109;
        // slice108 is split by slice110 and then by slice111 and slice41. Identities used:
        // slice108 & ~(slice108 & ~slice110) is slice108 & slice110, and (slice110 & ~slice108) |
        // slice108 is slice110 | slice108. Example: slice108 = 0b1100, slice110 = 0b1010 gives
        // slice74 = 0b0100, slice2 = 0b1000, slice0 = 0b0110 and, later, slice30 = 0b1110.
        this.state.slice58 = this.state.slice110 | this.state.slice108;
        // slice26 ends this pair of steps as slice41 | slice111 | slice110 | slice108, and slice58
        // as slice111 | slice110 | slice108; slice58 later becomes slice108 ^ ((slice2 ^ slice58)
        // & ~slice41), with slice2 = slice108 & slice110.
        this.state.slice26 = this.state.slice111 | this.state.slice58;
        this.state.slice26 = this.state.slice41 | this.state.slice26;
        this.state.slice58 = this.state.slice111 | this.state.slice58;
        this.state.slice74 = this.state.slice108 & ~this.state.slice110;
        // slice24, slice75 and slice27 start from slice74 = slice108 & ~slice110: slice24 keeps it
        // without slice111, slice75 without slice41, and slice27 = slice74 ^ slice111 ^ slice41.
        // slice88 = slice108 ^ (slice41 | slice2), and slice96 = slice44 ^ ((slice2 ^ slice111) &
        // ~slice41), read while slice44 still has its entry value.
        this.state.slice24 = this.state.slice74 & ~this.state.slice111;
        this.state.slice75 = this.state.slice74 & ~this.state.slice41;
        this.state.slice27 = this.state.slice74 ^ this.state.slice111;
        this.state.slice27 = this.state.slice27 ^ this.state.slice41;
        this.state.slice2 = this.state.slice108 & ~this.state.slice74;
        this.state.slice88 = this.state.slice41 | this.state.slice2;
        this.state.slice88 = this.state.slice108 ^ this.state.slice88;
        this.state.slice96 = this.state.slice2 ^ this.state.slice111;
        this.state.slice96 = this.state.slice96 & ~this.state.slice41;
        this.state.slice96 = this.state.slice44 ^ this.state.slice96;
        this.state.slice58 = this.state.slice2 ^ this.state.slice58;
        this.state.slice58 = this.state.slice58 & ~this.state.slice41;
        this.state.slice58 = this.state.slice108 ^ this.state.slice58;
        // slice2 is reset to slice74 & ~slice111, slice44 to slice111 | slice74 (XORed into
        // slice43, which holds the entry slice43 with slice41 cleared), and then slice44 to
        // slice108 & ~slice111. slice42 takes slice30 ^ ((slice110 ^ slice108) & ~slice111), with
        // slice30 = slice108 & slice110.
        this.state.slice2 = this.state.slice74 & ~this.state.slice111;
        this.state.slice44 = this.state.slice111 | this.state.slice74;
        this.state.slice43 = this.state.slice44 ^ this.state.slice43;
        this.state.slice44 = this.state.slice108 & ~this.state.slice111;
        this.state.slice30 = this.state.slice108 & this.state.slice110;
        this.state.slice0 = this.state.slice110 ^ this.state.slice108;
        this.state.slice86 = this.state.slice0 & ~this.state.slice111;
        this.state.slice86 = this.state.slice30 ^ this.state.slice86;
        this.state.slice42 = this.state.slice86 ^ this.state.slice42;
        // slice86 is recomputed from the same slice0 & ~slice111 and XORed with slice74 this time.
        // slice44 = slice41 | (slice0 ^ (slice108 & ~slice111)) is then XORed with slice0 ^
        // (slice111 | slice74), where slice74 has just become slice110 & ~slice108.
        this.state.slice86 = this.state.slice0 & ~this.state.slice111;
        this.state.slice86 = this.state.slice74 ^ this.state.slice86;
        this.state.slice44 = this.state.slice0 ^ this.state.slice44;
        this.state.slice44 = this.state.slice41 | this.state.slice44;
        this.state.slice74 = this.state.slice110 & ~this.state.slice108;
        this.state.slice30 = this.state.slice111 | this.state.slice74;
        this.state.slice30 = this.state.slice0 ^ this.state.slice30;
        this.state.slice44 = this.state.slice30 ^ this.state.slice44;
        // slice30 = slice110 ^ (slice111 | slice74) feeds slice10 = slice41 | slice30 and slice75.
        // Then slice30 becomes slice110 | slice108, and slice30 & ~slice111 is formed three times
        // into slice101: XORed into slice33 and slice26; XORed with slice108 into slice10; and
        // XORed with slice0, ORed with slice41 and XORed with slice2 ^ slice30.
        this.state.slice30 = this.state.slice111 | this.state.slice74;
        this.state.slice30 = this.state.slice110 ^ this.state.slice30;
        this.state.slice10 = this.state.slice41 | this.state.slice30;
        this.state.slice75 = this.state.slice30 ^ this.state.slice75;
        this.state.slice30 = this.state.slice74 | this.state.slice108;
        this.state.slice101 = this.state.slice30 & ~this.state.slice111;
        this.state.slice33 = this.state.slice101 ^ this.state.slice33;
        this.state.slice26 = this.state.slice101 ^ this.state.slice26;
        this.state.slice101 = this.state.slice30 & ~this.state.slice111;
        this.state.slice101 = this.state.slice108 ^ this.state.slice101;
        this.state.slice10 = this.state.slice101 ^ this.state.slice10;
        this.state.slice101 = this.state.slice30 & ~this.state.slice111;
        this.state.slice101 = this.state.slice0 ^ this.state.slice101;
        this.state.slice101 = this.state.slice41 | this.state.slice101;
        this.state.slice2 = this.state.slice30 ^ this.state.slice2;
        this.state.slice101 = this.state.slice2 ^ this.state.slice101;
        // slice2 is rebuilt with the new slice74 as slice109 ^ (slice41 | (slice0 ^ (slice74 &
        // ~slice111))). slice24 ^= slice74 ^ slice41 also reads the new slice74, not the slice108
        // & ~slice110 that slice24 was built from.
        this.state.slice2 = this.state.slice74 & ~this.state.slice111;
        this.state.slice2 = this.state.slice0 ^ this.state.slice2;
        this.state.slice2 = this.state.slice41 | this.state.slice2;
        this.state.slice2 = this.state.slice109 ^ this.state.slice2;
        this.state.slice24 = this.state.slice74 ^ this.state.slice24;
        this.state.slice24 = this.state.slice24 ^ this.state.slice41;
        // slice112, slice113, slice114 and slice115 start from entry values: slice114 = slice59 &
        // ~((slice113 & ~slice112) & ~slice114), and slice115 = slice117 ^ ((slice114 ^ slice115)
        // | slice116). The result goes into slice118, which drives the block below; slice116 is
        // read here before its own update further on.
        this.state.slice112 = this.state.slice113 & ~this.state.slice112;
        this.state.slice114 = this.state.slice112 & ~this.state.slice114;
        this.state.slice114 = this.state.slice59 & ~this.state.slice114;
        this.state.slice115 = this.state.slice114 ^ this.state.slice115;
        this.state.slice115 = this.state.slice115 | this.state.slice116;
        this.state.slice115 = this.state.slice117 ^ this.state.slice115;
        this.state.slice118 = this.state.slice115 ^ this.state.slice118;
        // slice118 is crossed with slice119 to slice124, slice103 and slice120. slice119,
        // slice120, slice121, slice123 and slice124 are each read here before transform first
        // writes them. One identity: slice123 ^ (slice118 & ~slice123) is slice123 | slice118;
        // slice123 = 0b0011, slice118 = 0b0101 gives 0b0100 ^ 0b0011 = 0b0111.
        this.state.slice115 = this.state.slice118 & ~this.state.slice119;
        this.state.slice115 = this.state.slice115 & ~this.state.slice120;
        this.state.slice117 = this.state.slice118 & this.state.slice121;
        this.state.slice117 = this.state.slice122 ^ this.state.slice117;
        this.state.slice114 = this.state.slice121 ^ this.state.slice118;
        this.state.slice59 = this.state.slice118 & ~this.state.slice123;
        this.state.slice59 = this.state.slice123 ^ this.state.slice59;
        this.state.slice59 = this.state.slice59 | this.state.slice120;
        this.state.slice112 = this.state.slice118 & this.state.slice121;
        // slice112 = slice125 ^ (slice118 & slice121) reads slice125 at its entry value, so it
        // must run before slice125 is reset to slice123 ^ (slice118 & ~slice124). slice113 =
        // slice114 ^ (slice125 | slice120), with slice114 now slice121 ^ slice118, and slice125
        // ends as slice127 ^ (slice103 | (slice112 ^ (slice125 | slice120))).
        this.state.slice112 = this.state.slice125 ^ this.state.slice112;
        this.state.slice125 = this.state.slice118 & ~this.state.slice124;
        this.state.slice125 = this.state.slice123 ^ this.state.slice125;
        this.state.slice113 = this.state.slice125 | this.state.slice120;
        this.state.slice113 = this.state.slice114 ^ this.state.slice113;
        this.state.slice125 = this.state.slice125 | this.state.slice120;
        this.state.slice125 = this.state.slice112 ^ this.state.slice125;
        this.state.slice125 = this.state.slice103 | this.state.slice125;
        // slice112 is reused twice: slice126 ^ (slice118 & ~slice122) is XORed into slice59, and
        // slice124 ^ (slice118 & ~slice121) is XORed with slice120 | (slice118 & slice127) into
        // slice127. slice126 and slice127 are read at entry values.
        this.state.slice112 = this.state.slice118 & ~this.state.slice122;
        this.state.slice112 = this.state.slice126 ^ this.state.slice112;
        this.state.slice59 = this.state.slice112 ^ this.state.slice59;
        this.state.slice127 = this.state.slice118 & this.state.slice127;
        this.state.slice127 = this.state.slice120 | this.state.slice127;
        this.state.slice112 = this.state.slice118 & ~this.state.slice121;
        this.state.slice112 = this.state.slice124 ^ this.state.slice112;
        this.state.slice127 = this.state.slice112 ^ this.state.slice127;
        this.state.slice125 = this.state.slice127 ^ this.state.slice125;
        // slice128 = slice119 ^ (slice118 & ~slice128) is XORed into slice115, and the field is
        // reused as slice113 ^ (((slice118 & ~slice124 & ~slice120) ^ slice117) & ~slice103). This
        // slice115 and this slice128 are next read in the slice147 and slice130 steps near the
        // end.
        this.state.slice128 = this.state.slice118 & ~this.state.slice128;
        this.state.slice128 = this.state.slice119 ^ this.state.slice128;
        this.state.slice115 = this.state.slice128 ^ this.state.slice115;
        this.state.slice128 = this.state.slice118 & ~this.state.slice124;
        this.state.slice128 = this.state.slice128 & ~this.state.slice120;
        this.state.slice128 = this.state.slice117 ^ this.state.slice128;
        this.state.slice128 = this.state.slice128 & ~this.state.slice103;
        this.state.slice128 = this.state.slice113 ^ this.state.slice128;
        // slice124 = slice123 ^ (slice118 & slice124) is XORed into slice129 and later into
        // slice147. slice129 = slice59 ^ (slice103 | (slice124 ^ entry slice129)) then gives
        // slice59 = slice125 ^ (slice130 & ~slice129), which goes into slice116; slice116 is
        // written only here, so every slice116 mask below sees it.
        this.state.slice124 = this.state.slice118 & this.state.slice124;
        this.state.slice124 = this.state.slice123 ^ this.state.slice124;
        this.state.slice129 = this.state.slice124 ^ this.state.slice129;
        this.state.slice129 = this.state.slice103 | this.state.slice129;
        this.state.slice129 = this.state.slice59 ^ this.state.slice129;
        this.state.slice59 = this.state.slice130 & ~this.state.slice129;
        this.state.slice59 = this.state.slice125 ^ this.state.slice59;
        this.state.slice116 = this.state.slice59 ^ this.state.slice116;
        // slice59 holds slice94 & ~slice116 until it is reset to slice100 & ~slice116. From it,
        // slice123 = slice100 & ~slice59 and slice113 = (slice59 ^ slice100) & ~slice105. Example:
        // slice94 = 0b1100, slice116 = 0b0110, slice100 = 0b1010, slice105 = 0b0001 give slice59 =
        // 0b1000, slice123 = 0b0010 and slice113 = 0b0010.
        this.state.slice59 = this.state.slice94 & ~this.state.slice116;
        this.state.slice123 = this.state.slice100 & ~this.state.slice59;
        this.state.slice113 = this.state.slice59 ^ this.state.slice100;
        this.state.slice113 = this.state.slice113 & ~this.state.slice105;
        this.state.slice117 = this.state.slice100 & this.state.slice59;
        this.state.slice117 = this.state.slice117 & ~this.state.slice105;
        this.state.slice117 = this.state.slice59 ^ this.state.slice117;
        // slice119 = slice94 & ~slice59 gives slice127 = slice119 ^ (slice100 & ~slice119), which
        // is slice119 | slice100, and slice119 = slice105 | (slice100 & ~slice119). slice127 is
        // read by the slice52 and slice132 steps, and slice119 takes slice123 ^ slice126 by XOR.
        this.state.slice119 = this.state.slice94 & ~this.state.slice59;
        this.state.slice127 = this.state.slice100 & ~this.state.slice119;
        this.state.slice127 = this.state.slice119 ^ this.state.slice127;
        this.state.slice119 = this.state.slice100 & ~this.state.slice119;
        this.state.slice119 = this.state.slice105 | this.state.slice119;
        this.state.slice112 = this.state.slice100 & ~this.state.slice59;
        // slice126 = slice116 ^ slice94 yields slice114 = slice59 ^ (slice100 & slice126),
        // slice109 = slice100 & slice126 and slice0 = (slice126 ^ slice100) & ~slice105. slice106
        // then becomes slice131 & ~(slice126 ^ slice106), with slice126 as slice59 ^ (slice100 &
        // ~slice126) and slice106 as the entry slice106 with slice105 cleared.
        this.state.slice126 = this.state.slice116 ^ this.state.slice94;
        this.state.slice114 = this.state.slice100 & this.state.slice126;
        this.state.slice114 = this.state.slice59 ^ this.state.slice114;
        this.state.slice109 = this.state.slice100 & this.state.slice126;
        this.state.slice0 = this.state.slice126 ^ this.state.slice100;
        this.state.slice0 = this.state.slice0 & ~this.state.slice105;
        this.state.slice123 = this.state.slice126 ^ this.state.slice123;
        this.state.slice119 = this.state.slice123 ^ this.state.slice119;
        this.state.slice126 = this.state.slice100 & ~this.state.slice126;
        this.state.slice126 = this.state.slice59 ^ this.state.slice126;
        this.state.slice106 = this.state.slice126 ^ this.state.slice106;
        this.state.slice106 = this.state.slice131 & ~this.state.slice106;
        // slice126 ends as (slice100 & ~slice116) ^ (slice105 | (slice94 ^ (slice100 & slice116 &
        // slice94))). slice59 is set to slice100 & ~slice116 just before it is XORed in, so those
        // two steps keep that order.
        this.state.slice126 = this.state.slice116 & this.state.slice94;
        this.state.slice126 = this.state.slice100 & this.state.slice126;
        this.state.slice126 = this.state.slice94 ^ this.state.slice126;
        this.state.slice126 = this.state.slice105 | this.state.slice126;
        this.state.slice59 = this.state.slice100 & ~this.state.slice116;
        this.state.slice126 = this.state.slice59 ^ this.state.slice126;
        // slice52 = slice5 ^ (slice116 & ~slice52) and slice54 = slice55 ^ (slice54 & ~slice116)
        // finish two values carried from the slice45 block. slice52 goes into slice118 and slice54
        // into slice17, so every slice17 read after this point sees the updated word.
        this.state.slice52 = this.state.slice116 & ~this.state.slice52;
        this.state.slice52 = this.state.slice5 ^ this.state.slice52;
        this.state.slice118 = this.state.slice52 ^ this.state.slice118;
        this.state.slice54 = this.state.slice54 & ~this.state.slice116;
        this.state.slice54 = this.state.slice55 ^ this.state.slice54;
        this.state.slice17 = this.state.slice54 ^ this.state.slice17;
        // slice54 = slice116 | slice94 is XORed into slice132 at its entry value and also used,
        // with slice105, for slice5. slice52 = slice131 & ~(slice127 ^ (slice105 & ~slice132))
        // reads slice132 after that XOR but before slice132 is widened with slice105.
        this.state.slice54 = this.state.slice116 | this.state.slice94;
        this.state.slice132 = this.state.slice54 ^ this.state.slice132;
        this.state.slice52 = this.state.slice105 & ~this.state.slice132;
        this.state.slice52 = this.state.slice127 ^ this.state.slice52;
        this.state.slice52 = this.state.slice131 & ~this.state.slice52;
        this.state.slice132 = this.state.slice105 | this.state.slice132;
        this.state.slice5 = this.state.slice105 & ~this.state.slice54;
        this.state.slice5 = this.state.slice123 ^ this.state.slice5;
        this.state.slice5 = this.state.slice131 & this.state.slice5;
        this.state.slice123 = this.state.slice100 & this.state.slice116;
        // slice29 = slice55 ^ (slice116 & ~slice29) goes into slice133, which is written only here
        // and from now on is read beside slice1 and slice102. The next six steps give the overlaps
        // of slice1 and slice133: XOR, AND, slice1 only, slice133 only and OR, plus slice133 |
        // (slice1 & ~slice133), which is again their OR.
        this.state.slice29 = this.state.slice116 & ~this.state.slice29;
        this.state.slice29 = this.state.slice55 ^ this.state.slice29;
        this.state.slice133 = this.state.slice29 ^ this.state.slice133;
        this.state.slice29 = this.state.slice102 & this.state.slice133;
        this.state.slice55 = this.state.slice1 ^ this.state.slice133;
        this.state.slice59 = this.state.slice1 & this.state.slice133;
        this.state.slice30 = this.state.slice1 & ~this.state.slice133;
        this.state.slice7 = this.state.slice133 | this.state.slice30;
        this.state.slice21 = this.state.slice133 & ~this.state.slice1;
        this.state.slice77 = this.state.slice133 | this.state.slice1;
        // slice92 = slice116 ^ (slice100 & ~slice116) is slice116 | slice100; example slice116 =
        // 0b0110, slice100 = 0b1010 gives 0b1000 ^ 0b0110 = 0b1110. Its slice105-cleared copy is
        // slice16, which later takes slice112 by XOR and is XORed into slice5.
        this.state.slice92 = this.state.slice100 & ~this.state.slice116;
        this.state.slice92 = this.state.slice116 ^ this.state.slice92;
        this.state.slice16 = this.state.slice92 & ~this.state.slice105;
        this.state.slice56 = this.state.slice116 & this.state.slice56;
        this.state.slice56 = this.state.slice31 ^ this.state.slice56;
        this.state.slice134 = this.state.slice56 ^ this.state.slice134;
        // slice135 takes slice116 at its entry value and is XORed into slice107 (slice105 & ~entry
        // slice107) and into slice0, giving slice0 = slice107 ^ (slice131 & (slice135 ^ slice0)).
        this.state.slice135 = this.state.slice116 ^ this.state.slice135;
        this.state.slice107 = this.state.slice135 ^ this.state.slice107;
        this.state.slice0 = this.state.slice135 ^ this.state.slice0;
        this.state.slice0 = this.state.slice131 & this.state.slice0;
        this.state.slice0 = this.state.slice107 ^ this.state.slice0;
        // slice107 is reused as slice116 & ~slice94, which enters slice109 and slice113 and ends
        // slice106 as slice113 ^ slice106. slice136 takes it at its entry value and becomes
        // slice49 | (slice117 ^ (slice131 & (slice114 ^ ((slice107 ^ slice136) & ~slice105)))),
        // then takes slice123 by XOR before it updates slice137.
        this.state.slice107 = this.state.slice116 & ~this.state.slice94;
        this.state.slice109 = this.state.slice107 ^ this.state.slice109;
        this.state.slice113 = this.state.slice109 ^ this.state.slice113;
        this.state.slice106 = this.state.slice113 ^ this.state.slice106;
        this.state.slice136 = this.state.slice107 ^ this.state.slice136;
        this.state.slice136 = this.state.slice136 & ~this.state.slice105;
        this.state.slice136 = this.state.slice114 ^ this.state.slice136;
        this.state.slice136 = this.state.slice131 & this.state.slice136;
        this.state.slice136 = this.state.slice117 ^ this.state.slice136;
        this.state.slice136 = this.state.slice49 | this.state.slice136;
        this.state.slice123 = this.state.slice107 ^ this.state.slice123;
        this.state.slice123 = this.state.slice131 & ~this.state.slice123;
        this.state.slice123 = this.state.slice119 ^ this.state.slice123;
        this.state.slice136 = this.state.slice123 ^ this.state.slice136;
        this.state.slice137 = this.state.slice136 ^ this.state.slice137;
        // slice136 is reused for slice54 ^ ((slice107 ^ (slice100 & slice107)) & ~slice105), where
        // the inner XOR is slice107 & ~slice100. slice52 then becomes slice130 ^ slice106 ^
        // ((slice136 ^ slice52) & ~slice49), reading the entry slice130.
        this.state.slice136 = this.state.slice100 & this.state.slice107;
        this.state.slice136 = this.state.slice107 ^ this.state.slice136;
        this.state.slice136 = this.state.slice136 & ~this.state.slice105;
        this.state.slice136 = this.state.slice54 ^ this.state.slice136;
        this.state.slice52 = this.state.slice136 ^ this.state.slice52;
        this.state.slice52 = this.state.slice52 & ~this.state.slice49;
        this.state.slice52 = this.state.slice106 ^ this.state.slice52;
        this.state.slice52 = this.state.slice52 ^ this.state.slice130;
        // slice16 is rebuilt as slice0 ^ (slice49 | (slice126 ^ (slice131 & ~(slice92 ^ ((slice107
        // ^ slice100) & ~slice105))))), with slice107 now slice94 | slice116. The previous slice16
        // must first reach slice5, because this chain overwrites it. The result is XORed into
        // slice35, and reads of slice35 after this point see the new word.
        this.state.slice112 = this.state.slice107 ^ this.state.slice112;
        this.state.slice16 = this.state.slice112 ^ this.state.slice16;
        this.state.slice5 = this.state.slice16 ^ this.state.slice5;
        this.state.slice107 = this.state.slice94 | this.state.slice107;
        this.state.slice16 = this.state.slice107 ^ this.state.slice100;
        this.state.slice16 = this.state.slice16 & ~this.state.slice105;
        this.state.slice16 = this.state.slice92 ^ this.state.slice16;
        this.state.slice16 = this.state.slice131 & ~this.state.slice16;
        this.state.slice16 = this.state.slice126 ^ this.state.slice16;
        this.state.slice16 = this.state.slice49 | this.state.slice16;
        this.state.slice16 = this.state.slice0 ^ this.state.slice16;
        this.state.slice35 = this.state.slice16 ^ this.state.slice35;
        // slice35 ^ (slice17 | slice35) equals slice17 & ~slice35: slice17 = 0b0110, slice35 =
        // 0b0011 gives 0b0111 ^ 0b0011 = 0b0100. slice35 & ~slice17 is written into slice0,
        // slice92 and slice106; slice92 is later XORed with slice78 and slice106 with slice35 |
        // slice78.
        this.state.slice16 = this.state.slice17 | this.state.slice35;
        this.state.slice16 = this.state.slice35 ^ this.state.slice16;
        this.state.slice0 = this.state.slice35 & ~this.state.slice17;
        this.state.slice126 = this.state.slice35 & ~this.state.slice91;
        this.state.slice92 = this.state.slice35 & ~this.state.slice17;
        this.state.slice112 = this.state.slice17 | this.state.slice35;
        this.state.slice106 = this.state.slice35 & ~this.state.slice17;
        // slice107, still slice94 | slice116, is narrowed by slice100 and XORed with slice54.
        // slice132 ends as slice5 ^ ((slice107' ^ (slice131 & (slice107 ^ slice132))) & ~slice49),
        // where slice107' = slice127 ^ (slice105 | slice107), and the result updates slice12.
        this.state.slice107 = this.state.slice100 & this.state.slice107;
        this.state.slice107 = this.state.slice54 ^ this.state.slice107;
        this.state.slice132 = this.state.slice107 ^ this.state.slice132;
        this.state.slice132 = this.state.slice131 & this.state.slice132;
        this.state.slice107 = this.state.slice105 | this.state.slice107;
        this.state.slice107 = this.state.slice127 ^ this.state.slice107;
        this.state.slice132 = this.state.slice107 ^ this.state.slice132;
        this.state.slice132 = this.state.slice132 & ~this.state.slice49;
        this.state.slice132 = this.state.slice5 ^ this.state.slice132;
        this.state.slice12 = this.state.slice132 ^ this.state.slice12;
        // slice129, last set as slice59 ^ (slice103 | ...), is cleared where the entry slice130 is
        // set and XORed with slice125 before updating slice138. slice138 is written only here, and
        // the run below splits it against slice6, slice79, slice83, slice85 and slice15 from the
        // slice79 block.
        this.state.slice129 = this.state.slice129 & ~this.state.slice130;
        this.state.slice129 = this.state.slice125 ^ this.state.slice129;
        this.state.slice138 = this.state.slice129 ^ this.state.slice138;
        // slice129 = (slice79 ^ slice138) & ~slice87 and slice125 = slice138 & slice83 & ~slice87
        // are kept for later steps, while slice132 = (slice15 ^ (slice138 & slice85)) & ~slice87
        // waits for slice127. slice83 here is slice6 & slice79, slice85 is slice79 & ~slice6 and
        // slice15 is slice6 ^ slice79.
        this.state.slice129 = this.state.slice79 ^ this.state.slice138;
        this.state.slice129 = this.state.slice129 & ~this.state.slice87;
        this.state.slice125 = this.state.slice138 & this.state.slice83;
        this.state.slice125 = this.state.slice125 & ~this.state.slice87;
        this.state.slice132 = this.state.slice138 & this.state.slice85;
        this.state.slice132 = this.state.slice15 ^ this.state.slice132;
        this.state.slice132 = this.state.slice132 & ~this.state.slice87;
        // slice5 = slice15 ^ (slice138 & slice15) is slice15 & ~slice138. slice82 = slice93 &
        // ((slice138 & ~slice6) ^ slice82), with slice82 from the slice6 & ~slice79 copies;
        // slice138 & ~slice6 is then recomputed into slice127 and XORed with slice9 for slice132.
        this.state.slice5 = this.state.slice138 & this.state.slice15;
        this.state.slice5 = this.state.slice15 ^ this.state.slice5;
        this.state.slice107 = this.state.slice138 & ~this.state.slice79;
        this.state.slice107 = this.state.slice107 & this.state.slice87;
        this.state.slice127 = this.state.slice138 & ~this.state.slice6;
        this.state.slice82 = this.state.slice127 ^ this.state.slice82;
        this.state.slice82 = this.state.slice93 & this.state.slice82;
        this.state.slice127 = this.state.slice138 & ~this.state.slice6;
        this.state.slice127 = this.state.slice9 ^ this.state.slice127;
        this.state.slice132 = this.state.slice127 ^ this.state.slice132;
        // slice8 is updated once here, after being read only by the opening slice7 chain, so every
        // slice8 mask from this point to the end sees the new word. Just after, slice132 is reset
        // to slice80 ^ slice138 ^ slice87 and kept for the slice9 step.
        this.state.slice82 = this.state.slice132 ^ this.state.slice82;
        this.state.slice82 = this.state.slice82 | this.state.slice99;
        this.state.slice132 = this.state.slice80 ^ this.state.slice138;
        this.state.slice132 = this.state.slice132 ^ this.state.slice87;
        // (slice138 & ~slice79) ^ slice79 is slice79 | slice138; example slice138 = 0b1100,
        // slice79 = 0b1010 gives 0b0100 ^ 0b1010 = 0b1110. It is masked by ~slice87 and XORed with
        // slice15 into slice54, and separately ORed with slice87, XORed with slice138 and masked
        // by slice93 before joining slice54 in slice127.
        this.state.slice127 = this.state.slice138 & ~this.state.slice79;
        this.state.slice127 = this.state.slice79 ^ this.state.slice127;
        this.state.slice54 = this.state.slice127 & ~this.state.slice87;
        this.state.slice54 = this.state.slice15 ^ this.state.slice54;
        this.state.slice127 = this.state.slice87 | this.state.slice127;
        this.state.slice127 = this.state.slice138 ^ this.state.slice127;
        this.state.slice127 = this.state.slice93 & this.state.slice127;
        this.state.slice127 = this.state.slice54 ^ this.state.slice127;
        this.state.slice82 = this.state.slice127 ^ this.state.slice82;
        this.state.slice8 = this.state.slice82 ^ this.state.slice8;
        // slice8 & ~slice84 is written into slice82, slice127 and slice136; slice136 then becomes
        // slice8 ^ (slice8 & ~slice84), which is slice8 & slice84. slice54 = slice12 | (slice30 &
        // slice8) uses slice30 = slice1 & ~slice133 and the slice12 updated just above.
        this.state.slice82 = this.state.slice8 & ~this.state.slice84;
        this.state.slice127 = this.state.slice8 & ~this.state.slice84;
        this.state.slice54 = this.state.slice30 & this.state.slice8;
        this.state.slice54 = this.state.slice12 | this.state.slice54;
        this.state.slice136 = this.state.slice8 & ~this.state.slice84;
        this.state.slice136 = this.state.slice8 ^ this.state.slice136;
        // slice123 = slice55 & ~slice8 and slice119 = slice8 & ~slice21 & ~slice12 both later
        // absorb terms built from slice3 and are then merged with slice151.
        this.state.slice123 = this.state.slice55 & ~this.state.slice8;
        this.state.slice119 = this.state.slice8 & ~this.state.slice21;
        this.state.slice119 = this.state.slice119 & ~this.state.slice12;
        // slice117 = slice83 ^ (slice138 & ~slice79) enters slice81 as slice93 & (slice117 ^
        // slice81), and slice117 is reset to slice15 ^ (slice138 & slice83). slice114 = slice138 &
        // slice6 feeds slice107 first and only then is widened with slice87, so the two uses see
        // different words.
        this.state.slice117 = this.state.slice138 & ~this.state.slice79;
        this.state.slice117 = this.state.slice83 ^ this.state.slice117;
        this.state.slice81 = this.state.slice117 ^ this.state.slice81;
        this.state.slice81 = this.state.slice93 & this.state.slice81;
        this.state.slice117 = this.state.slice138 & this.state.slice83;
        this.state.slice117 = this.state.slice15 ^ this.state.slice117;
        this.state.slice114 = this.state.slice138 & this.state.slice6;
        this.state.slice107 = this.state.slice114 ^ this.state.slice107;
        this.state.slice107 = this.state.slice93 & this.state.slice107;
        this.state.slice107 = this.state.slice125 ^ this.state.slice107;
        this.state.slice107 = this.state.slice99 | this.state.slice107;
        this.state.slice114 = this.state.slice87 | this.state.slice114;
        this.state.slice114 = this.state.slice5 ^ this.state.slice114;
        this.state.slice81 = this.state.slice114 ^ this.state.slice81;
        // slice80 = slice79 ^ (slice138 & slice80) feeds slice4 = slice93 & ~(slice80 ^ slice4),
        // and slice85 takes slice138 by XOR. slice80 is then rebuilt as slice117 ^ (slice87 &
        // ~(slice53 ^ (slice138 & ~slice83))) and XORed with slice28 into slice107, which updates
        // slice121.
        this.state.slice80 = this.state.slice138 & this.state.slice80;
        this.state.slice80 = this.state.slice79 ^ this.state.slice80;
        this.state.slice4 = this.state.slice80 ^ this.state.slice4;
        this.state.slice4 = this.state.slice93 & ~this.state.slice4;
        this.state.slice85 = this.state.slice85 ^ this.state.slice138;
        this.state.slice80 = this.state.slice138 & ~this.state.slice83;
        this.state.slice80 = this.state.slice53 ^ this.state.slice80;
        this.state.slice80 = this.state.slice87 & ~this.state.slice80;
        this.state.slice80 = this.state.slice117 ^ this.state.slice80;
        this.state.slice28 = this.state.slice80 ^ this.state.slice28;
        this.state.slice107 = this.state.slice28 ^ this.state.slice107;
        this.state.slice121 = this.state.slice107 ^ this.state.slice121;
        // slice121 is written only here, and the run below crosses it with slice133 and slice102.
        // Identities used: slice121 & ~(slice121 & ~slice133) is slice121 & slice133, and
        // (slice133 & ~slice121) | slice121 is slice133 | slice121. Example: slice121 = 0b1100,
        // slice133 = 0b1010 gives slice53 = 0b0100 and slice114 = 0b1000.
        this.state.slice107 = this.state.slice118 & this.state.slice121;
        this.state.slice28 = this.state.slice121 & this.state.slice133;
        this.state.slice80 = this.state.slice102 & this.state.slice28;
        this.state.slice29 = this.state.slice28 ^ this.state.slice29;
        this.state.slice53 = this.state.slice121 & ~this.state.slice133;
        this.state.slice114 = this.state.slice121 & ~this.state.slice53;
        // slice102 & slice53 is written into slice113, slice109, slice135 and slice56 before
        // slice53 is replaced by slice133 ^ (slice102 & ~slice53); slice109 later takes slice133 &
        // ~slice121 and slice56 takes slice133 | slice121. slice29 and slice80 pick up slice28 =
        // slice121 & slice133 before slice28 is reused.
        this.state.slice5 = this.state.slice102 & ~this.state.slice114;
        this.state.slice125 = this.state.slice102 & ~this.state.slice53;
        this.state.slice113 = this.state.slice102 & this.state.slice53;
        this.state.slice109 = this.state.slice102 & this.state.slice53;
        this.state.slice135 = this.state.slice102 & this.state.slice53;
        this.state.slice135 = this.state.slice133 ^ this.state.slice135;
        this.state.slice80 = this.state.slice53 ^ this.state.slice80;
        this.state.slice56 = this.state.slice102 & this.state.slice53;
        this.state.slice53 = this.state.slice102 & ~this.state.slice53;
        this.state.slice53 = this.state.slice133 ^ this.state.slice53;
        this.state.slice31 = this.state.slice102 & ~this.state.slice121;
        this.state.slice31 = this.state.slice121 ^ this.state.slice31;
        // slice98 = slice133 ^ slice121 is XORed into slice125 and splits slice102 for slice89 and
        // slice28, each then XORed with an earlier slice121 and slice133 term. slice13 and slice72
        // both start as slice102 & ~slice121 and are XORed with slice98 and with slice133 |
        // slice121.
        this.state.slice98 = this.state.slice133 ^ this.state.slice121;
        this.state.slice125 = this.state.slice98 ^ this.state.slice125;
        this.state.slice89 = this.state.slice102 & ~this.state.slice98;
        this.state.slice89 = this.state.slice28 ^ this.state.slice89;
        this.state.slice28 = this.state.slice102 & this.state.slice98;
        this.state.slice28 = this.state.slice114 ^ this.state.slice28;
        this.state.slice114 = this.state.slice133 | this.state.slice121;
        this.state.slice56 = this.state.slice114 ^ this.state.slice56;
        this.state.slice5 = this.state.slice114 ^ this.state.slice5;
        this.state.slice13 = this.state.slice102 & ~this.state.slice121;
        this.state.slice13 = this.state.slice98 ^ this.state.slice13;
        this.state.slice72 = this.state.slice102 & ~this.state.slice121;
        this.state.slice72 = this.state.slice114 ^ this.state.slice72;
        this.state.slice114 = this.state.slice133 & ~this.state.slice121;
        // slice37 = slice102 & slice114 uses slice114 = slice133 & ~slice121. slice48 = slice114 |
        // slice121 equals slice133 | slice121, and slice102 & slice48 is XORed with slice98 into
        // slice64 and with slice133 into slice65.
        this.state.slice37 = this.state.slice102 & this.state.slice114;
        this.state.slice109 = this.state.slice114 ^ this.state.slice109;
        this.state.slice48 = this.state.slice114 | this.state.slice121;
        this.state.slice64 = this.state.slice102 & this.state.slice48;
        this.state.slice64 = this.state.slice98 ^ this.state.slice64;
        this.state.slice65 = this.state.slice102 & this.state.slice48;
        this.state.slice65 = this.state.slice133 ^ this.state.slice65;
        // slice139 = slice117 ^ (slice87 | (slice15 ^ (slice138 & ~slice9))) reads slice9 as
        // slice79 & ~slice6 and slice117 as slice15 ^ (slice138 & slice83). It is XORed into
        // slice4, and slice81 ^ (slice4 & ~slice99) then updates slice140, which is written only
        // here.
        this.state.slice139 = this.state.slice138 & ~this.state.slice9;
        this.state.slice139 = this.state.slice15 ^ this.state.slice139;
        this.state.slice139 = this.state.slice87 | this.state.slice139;
        this.state.slice139 = this.state.slice117 ^ this.state.slice139;
        this.state.slice4 = this.state.slice139 ^ this.state.slice4;
        this.state.slice4 = this.state.slice4 & ~this.state.slice99;
        this.state.slice4 = this.state.slice81 ^ this.state.slice4;
        this.state.slice140 = this.state.slice4 ^ this.state.slice140;
        // slice140 is split by slice104: slice4 = slice104 ^ (slice140 & ~slice104), which is
        // slice104 | slice140; slice81 = slice140 & ~slice104; slice139 = slice104 ^ slice140;
        // slice117 = slice140 & slice104. Example: slice140 = 0b1100, slice104 = 0b1010 gives
        // 0b1110, 0b0100, 0b0110 and 0b1000.
        this.state.slice4 = this.state.slice140 & ~this.state.slice104;
        this.state.slice4 = this.state.slice104 ^ this.state.slice4;
        this.state.slice81 = this.state.slice140 & ~this.state.slice104;
        this.state.slice139 = this.state.slice104 ^ this.state.slice140;
        this.state.slice117 = this.state.slice140 & this.state.slice104;
        // slice9 is reused as slice83 ^ (slice138 & ~slice9) and XORed into slice129. That
        // slice129 is split by slice93 into slice9 = slice132 ^ (slice93 & ~slice129) and slice93
        // & slice129; the latter is XORed with slice85 ^ ((slice6 ^ slice138) & ~slice87), cleared
        // where slice99 is set and XORed with slice9 to update slice78.
        this.state.slice9 = this.state.slice138 & ~this.state.slice9;
        this.state.slice9 = this.state.slice83 ^ this.state.slice9;
        this.state.slice129 = this.state.slice9 ^ this.state.slice129;
        this.state.slice9 = this.state.slice93 & ~this.state.slice129;
        this.state.slice9 = this.state.slice132 ^ this.state.slice9;
        this.state.slice129 = this.state.slice93 & this.state.slice129;
        this.state.slice132 = this.state.slice6 ^ this.state.slice138;
        this.state.slice132 = this.state.slice132 & ~this.state.slice87;
        this.state.slice132 = this.state.slice85 ^ this.state.slice132;
        this.state.slice129 = this.state.slice132 ^ this.state.slice129;
        this.state.slice129 = this.state.slice129 & ~this.state.slice99;
        this.state.slice129 = this.state.slice9 ^ this.state.slice129;
        this.state.slice78 = this.state.slice129 ^ this.state.slice78;
        // The new slice35 and slice78 are combined with slice17 in many ways. slice129 = slice35 |
        // slice78 updates slice106 and gives slice9 = slice17 | (slice78 & ~slice35); slice132 =
        // slice78 & slice35 gives slice85 = slice129 ^ (slice17 | slice132). Example: slice35 =
        // 0b1100, slice78 = 0b1010, slice17 = 0b0001 gives slice129 = 0b1110, slice9 = 0b0011,
        // slice85 = 0b0111.
        this.state.slice129 = this.state.slice35 | this.state.slice78;
        this.state.slice106 = this.state.slice129 ^ this.state.slice106;
        this.state.slice9 = this.state.slice129 & ~this.state.slice35;
        this.state.slice9 = this.state.slice17 | this.state.slice9;
        this.state.slice132 = this.state.slice78 & this.state.slice35;
        this.state.slice85 = this.state.slice17 | this.state.slice132;
        this.state.slice85 = this.state.slice129 ^ this.state.slice85;
        // slice83 = slice17 | slice132, and slice15 = slice35 & ~slice132 (equal to slice35 &
        // ~slice78) gives slice141 = slice15 ^ slice17. slice142 = slice78 ^ slice35 gives
        // slice143 = slice132 ^ (slice17 | slice142) and slice144 = slice129 ^ (slice142 &
        // ~slice17), read while slice129 is still slice35 | slice78.
        this.state.slice83 = this.state.slice17 | this.state.slice132;
        this.state.slice15 = this.state.slice35 & ~this.state.slice132;
        this.state.slice141 = this.state.slice15 ^ this.state.slice17;
        this.state.slice92 = this.state.slice78 ^ this.state.slice92;
        this.state.slice142 = this.state.slice78 ^ this.state.slice35;
        this.state.slice143 = this.state.slice17 | this.state.slice142;
        this.state.slice143 = this.state.slice132 ^ this.state.slice143;
        this.state.slice144 = this.state.slice142 & ~this.state.slice17;
        this.state.slice144 = this.state.slice129 ^ this.state.slice144;
        // slice129 is reset to slice78 & ~slice35 and XORed into slice83 before slice129 is
        // changed in place. slice129 & ~slice17 then goes to slice145 (XOR slice35), slice146 and
        // slice129 itself, which ends as slice142 ^ (slice129 & ~slice17).
        this.state.slice129 = this.state.slice78 & ~this.state.slice35;
        this.state.slice83 = this.state.slice129 ^ this.state.slice83;
        this.state.slice145 = this.state.slice129 & ~this.state.slice17;
        this.state.slice145 = this.state.slice35 ^ this.state.slice145;
        this.state.slice146 = this.state.slice129 & ~this.state.slice17;
        this.state.slice129 = this.state.slice129 & ~this.state.slice17;
        this.state.slice129 = this.state.slice142 ^ this.state.slice129;
        // slice147 ^= slice124 reads the entry slice147; slice147 = slice115 ^ (slice103 |
        // slice147) then gives slice115 = slice128 ^ (slice130 & ~slice147), which updates
        // slice148. slice148 is written only here and drives the block below.
        this.state.slice147 = this.state.slice124 ^ this.state.slice147;
        this.state.slice147 = this.state.slice103 | this.state.slice147;
        this.state.slice147 = this.state.slice115 ^ this.state.slice147;
        this.state.slice115 = this.state.slice130 & ~this.state.slice147;
        this.state.slice115 = this.state.slice128 ^ this.state.slice115;
        this.state.slice148 = this.state.slice115 ^ this.state.slice148;
        // slice67, slice68, slice69, slice38, slice51, slice71, slice62 and slice50 are each ORed
        // with slice148 or cleared where it is set, then XORed with a partner from the slice11
        // block. For instance slice68 becomes slice73 ^ (slice148 | slice68), and slice69 becomes
        // (slice39 ^ (slice148 | slice69)) & ~slice46, slice39 being slice2 ^ (slice63 &
        // ~slice11).
        this.state.slice67 = this.state.slice148 | this.state.slice67;
        this.state.slice67 = this.state.slice34 ^ this.state.slice67;
        this.state.slice67 = this.state.slice46 | this.state.slice67;
        this.state.slice68 = this.state.slice148 | this.state.slice68;
        this.state.slice68 = this.state.slice73 ^ this.state.slice68;
        this.state.slice69 = this.state.slice148 | this.state.slice69;
        this.state.slice69 = this.state.slice39 ^ this.state.slice69;
        this.state.slice69 = this.state.slice69 & ~this.state.slice46;
        // slice36 takes (slice66 ^ (slice38 & ~slice148)) ^ (slice46 | (slice70 ^ (slice148 |
        // slice51))) by XOR. slice36 is written only there, so its earlier reads used the entry
        // value, and the only later reads are slice36 | slice17 and slice112 & ~slice36.
        this.state.slice38 = this.state.slice38 & ~this.state.slice148;
        this.state.slice38 = this.state.slice66 ^ this.state.slice38;
        this.state.slice51 = this.state.slice148 | this.state.slice51;
        this.state.slice51 = this.state.slice70 ^ this.state.slice51;
        this.state.slice51 = this.state.slice46 | this.state.slice51;
        this.state.slice51 = this.state.slice38 ^ this.state.slice51;
        this.state.slice36 = this.state.slice51 ^ this.state.slice36;
        this.state.slice51 = this.state.slice36 | this.state.slice17;
        this.state.slice38 = this.state.slice112 & ~this.state.slice36;
        // slice18 is updated by slice67 ^ slice22 ^ (slice148 | slice71), slice67 being slice46 |
        // (slice34 ^ (slice148 | slice67)). slice18 has no other write, so its earlier reads saw
        // the entry value; after this it is read only against slice104, slice20, slice81 and
        // slice139.
        this.state.slice71 = this.state.slice148 | this.state.slice71;
        this.state.slice71 = this.state.slice22 ^ this.state.slice71;
        this.state.slice67 = this.state.slice71 ^ this.state.slice67;
        this.state.slice18 = this.state.slice67 ^ this.state.slice18;
        // slice67 = slice137 & ~(slice104 & ~slice18). slice20 & ~slice18 is written into slice71,
        // slice22, slice39, slice73 and slice34, and slice20 & slice18 into slice70 and slice66;
        // slice66 becomes slice17 & ~(slice20 & slice18) and slice73 is narrowed by slice17.
        this.state.slice67 = this.state.slice104 & ~this.state.slice18;
        this.state.slice67 = this.state.slice137 & ~this.state.slice67;
        this.state.slice71 = this.state.slice20 & ~this.state.slice18;
        this.state.slice22 = this.state.slice20 & ~this.state.slice18;
        this.state.slice70 = this.state.slice20 & this.state.slice18;
        this.state.slice66 = this.state.slice20 & this.state.slice18;
        this.state.slice66 = this.state.slice17 & ~this.state.slice66;
        this.state.slice39 = this.state.slice20 & ~this.state.slice18;
        this.state.slice81 = this.state.slice18 & this.state.slice81;
        this.state.slice139 = this.state.slice139 & ~this.state.slice18;
        this.state.slice73 = this.state.slice20 & ~this.state.slice18;
        this.state.slice73 = this.state.slice73 & this.state.slice17;
        this.state.slice34 = this.state.slice20 & ~this.state.slice18;
        // slice62 = slice68 ^ (slice46 | (slice32 ^ (slice62 & ~slice148))) updates slice120,
        // whose entry value was read in the slice118 block. slice50 = slice57 ^ (slice50 &
        // ~slice148) is XORed with slice69 and updates slice3, which until now was read only by
        // the opening slice0 chain.
        this.state.slice62 = this.state.slice62 & ~this.state.slice148;
        this.state.slice62 = this.state.slice32 ^ this.state.slice62;
        this.state.slice62 = this.state.slice46 | this.state.slice62;
        this.state.slice62 = this.state.slice68 ^ this.state.slice62;
        this.state.slice120 = this.state.slice62 ^ this.state.slice120;
        this.state.slice50 = this.state.slice50 & ~this.state.slice148;
        this.state.slice50 = this.state.slice57 ^ this.state.slice50;
        this.state.slice69 = this.state.slice50 ^ this.state.slice69;
        this.state.slice3 = this.state.slice69 ^ this.state.slice3;
        // The new slice3 is crossed with slice1, slice21, slice7, slice77, slice55 and slice133,
        // all from the split of slice1 and slice133, and with slice8 and slice12. First pair:
        // slice69 = slice3 & slice21 & ~slice8 and slice50 = slice8 | (slice21 ^ slice3); slice3 =
        // 0b1100, slice21 = 0b1010, slice8 = 0b0001 give 0b1000 and 0b0111.
        this.state.slice69 = this.state.slice3 & this.state.slice21;
        this.state.slice69 = this.state.slice69 & ~this.state.slice8;
        this.state.slice50 = this.state.slice21 ^ this.state.slice3;
        this.state.slice50 = this.state.slice8 | this.state.slice50;
        // slice57 = slice59 ^ (slice3 & slice1), with slice59 = slice1 & slice133; its
        // slice8-cleared copy goes to slice59, and slice57 later joins slice30. slice68 = slice55
        // ^ (slice3 & ~slice77) joins slice123, which becomes slice69 ^ ((slice68 ^ slice123) &
        // ~slice12).
        this.state.slice57 = this.state.slice3 & this.state.slice1;
        this.state.slice57 = this.state.slice59 ^ this.state.slice57;
        this.state.slice59 = this.state.slice57 & ~this.state.slice8;
        this.state.slice62 = this.state.slice3 & this.state.slice7;
        this.state.slice62 = this.state.slice8 | this.state.slice62;
        this.state.slice68 = this.state.slice3 & ~this.state.slice77;
        this.state.slice68 = this.state.slice55 ^ this.state.slice68;
        this.state.slice123 = this.state.slice68 ^ this.state.slice123;
        this.state.slice123 = this.state.slice123 & ~this.state.slice12;
        this.state.slice123 = this.state.slice69 ^ this.state.slice123;
        // slice69 is reused: slice55 ^ (slice3 & ~slice1) is XORed into slice62 (slice8 | (slice3
        // & slice7)), then slice69 becomes slice8 | (slice1 ^ (slice3 & slice1)), which is slice8
        // | (slice1 & ~slice3). slice30 ends as slice62 ^ ((slice57 ^ ((slice21 ^ (slice3 &
        // slice1)) & ~slice8)) & ~slice12), read before slice62 is reset.
        this.state.slice69 = this.state.slice3 & ~this.state.slice1;
        this.state.slice69 = this.state.slice55 ^ this.state.slice69;
        this.state.slice62 = this.state.slice69 ^ this.state.slice62;
        this.state.slice69 = this.state.slice3 & this.state.slice1;
        this.state.slice69 = this.state.slice1 ^ this.state.slice69;
        this.state.slice69 = this.state.slice8 | this.state.slice69;
        this.state.slice30 = this.state.slice3 & this.state.slice30;
        this.state.slice50 = this.state.slice30 ^ this.state.slice50;
        this.state.slice50 = this.state.slice50 | this.state.slice12;
        this.state.slice30 = this.state.slice3 & this.state.slice1;
        this.state.slice30 = this.state.slice21 ^ this.state.slice30;
        this.state.slice30 = this.state.slice30 & ~this.state.slice8;
        this.state.slice30 = this.state.slice57 ^ this.state.slice30;
        this.state.slice30 = this.state.slice30 & ~this.state.slice12;
        this.state.slice30 = this.state.slice62 ^ this.state.slice30;
        // slice62 is reset to slice12 & (slice8 | slice3); slice32 = slice8 | slice57 with slice57
        // = slice1 ^ (slice3 & ~slice55); slice115 = slice57 ^ (slice8 | (slice3 & ~slice1)).
        // slice77 = slice21 ^ (slice3 & ~slice77) reads slice77 as slice133 | slice1 before
        // replacing it.
        this.state.slice62 = this.state.slice8 | this.state.slice3;
        this.state.slice62 = this.state.slice12 & this.state.slice62;
        this.state.slice57 = this.state.slice3 & ~this.state.slice55;
        this.state.slice57 = this.state.slice1 ^ this.state.slice57;
        this.state.slice32 = this.state.slice8 | this.state.slice57;
        this.state.slice115 = this.state.slice3 & ~this.state.slice1;
        this.state.slice115 = this.state.slice8 | this.state.slice115;
        this.state.slice115 = this.state.slice57 ^ this.state.slice115;
        this.state.slice77 = this.state.slice3 & ~this.state.slice77;
        this.state.slice77 = this.state.slice21 ^ this.state.slice77;
        // slice57 = slice68 ^ (slice8 | (slice133 ^ (slice3 & slice21))) updates slice119, then
        // slice57 is reused as slice55 ^ (slice3 & ~slice133) for slice69, slice62 and slice59.
        // slice62 takes slice69 before slice69 is widened to slice115 ^ (slice12 | slice69), so
        // slice62 gets the unwidened value.
        this.state.slice57 = this.state.slice3 & this.state.slice21;
        this.state.slice57 = this.state.slice133 ^ this.state.slice57;
        this.state.slice57 = this.state.slice8 | this.state.slice57;
        this.state.slice57 = this.state.slice68 ^ this.state.slice57;
        this.state.slice119 = this.state.slice57 ^ this.state.slice119;
        this.state.slice57 = this.state.slice3 & ~this.state.slice133;
        this.state.slice57 = this.state.slice55 ^ this.state.slice57;
        this.state.slice69 = this.state.slice57 ^ this.state.slice69;
        this.state.slice62 = this.state.slice69 ^ this.state.slice62;
        this.state.slice69 = this.state.slice12 | this.state.slice69;
        this.state.slice69 = this.state.slice115 ^ this.state.slice69;
        this.state.slice59 = this.state.slice57 ^ this.state.slice59;
        this.state.slice59 = this.state.slice59 | this.state.slice12;
        this.state.slice59 = this.state.slice77 ^ this.state.slice59;
        // slice77 = (slice1 ^ (slice3 & ~slice21)) & ~slice8 completes slice50, and slice7 =
        // slice21 ^ (slice3 & slice7), reading slice7 as slice133 | slice1, joins slice32 and then
        // slice54. slice30, slice50, slice54, slice59, slice62, slice69, slice119 and slice123 are
        // next read when slice151 is applied.
        this.state.slice77 = this.state.slice3 & ~this.state.slice21;
        this.state.slice77 = this.state.slice1 ^ this.state.slice77;
        this.state.slice77 = this.state.slice77 & ~this.state.slice8;
        this.state.slice50 = this.state.slice77 ^ this.state.slice50;
        this.state.slice7 = this.state.slice3 & this.state.slice7;
        this.state.slice7 = this.state.slice21 ^ this.state.slice7;
        this.state.slice32 = this.state.slice7 ^ this.state.slice32;
        this.state.slice54 = this.state.slice32 ^ this.state.slice54;
        // This is the first write of slice130, so all its earlier reads used the entry value.
        // slice128 ^ (slice147 & ~slice130) updates slice149, which is written only here and
        // drives the rest of the round.
        this.state.slice130 = this.state.slice147 & ~this.state.slice130;
        this.state.slice130 = this.state.slice128 ^ this.state.slice130;
        this.state.slice149 = this.state.slice130 ^ this.state.slice149;
        // slice42, slice58, slice74, slice44 and slice43 from the slice108 block now meet
        // slice149: slice42 = slice14 & (slice96 ^ (slice149 | slice42)), slice58 = slice24 ^
        // (slice58 & ~slice149), slice74 = slice27 ^ (slice149 | slice74). slice27 and slice24 are
        // read here before both are reused for slice150 terms.
        this.state.slice42 = this.state.slice149 | this.state.slice42;
        this.state.slice42 = this.state.slice96 ^ this.state.slice42;
        this.state.slice42 = this.state.slice42 & this.state.slice14;
        this.state.slice58 = this.state.slice58 & ~this.state.slice149;
        this.state.slice58 = this.state.slice24 ^ this.state.slice58;
        this.state.slice74 = this.state.slice149 | this.state.slice74;
        this.state.slice74 = this.state.slice27 ^ this.state.slice74;
        // slice27 = slice150 & ~slice149 gives slice24 = slice150 & ~slice27, which is slice150 &
        // slice149; example slice150 = 0b1100, slice149 = 0b1010 gives slice27 = 0b0100 and
        // slice24 = 0b1000. slice24 is ORed into slice96 and slice130 and then becomes slice61 &
        // (slice111 | slice24); slice128 = slice61 & slice27 & slice111.
        this.state.slice27 = this.state.slice150 & ~this.state.slice149;
        this.state.slice24 = this.state.slice150 & ~this.state.slice27;
        this.state.slice96 = this.state.slice63 | this.state.slice24;
        this.state.slice130 = this.state.slice111 | this.state.slice24;
        this.state.slice24 = this.state.slice111 | this.state.slice24;
        this.state.slice24 = this.state.slice61 & this.state.slice24;
        this.state.slice128 = this.state.slice27 & ~this.state.slice111;
        this.state.slice128 = this.state.slice27 ^ this.state.slice128;
        this.state.slice128 = this.state.slice61 & this.state.slice128;
        // slice25 is updated with slice42 ^ slice10 ^ (slice44 & ~slice149), slice10 being its
        // slice108-block value, and from then on slice25 is combined with slice91 and slice35:
        // slice42 = slice91 ^ (slice25 | slice91), which is slice25 & ~slice91, then masked by
        // slice35 into slice44 and slice42.
        this.state.slice44 = this.state.slice44 & ~this.state.slice149;
        this.state.slice44 = this.state.slice10 ^ this.state.slice44;
        this.state.slice42 = this.state.slice44 ^ this.state.slice42;
        this.state.slice25 = this.state.slice42 ^ this.state.slice25;
        this.state.slice42 = this.state.slice25 | this.state.slice91;
        this.state.slice42 = this.state.slice91 ^ this.state.slice42;
        this.state.slice44 = this.state.slice42 & this.state.slice35;
        this.state.slice42 = this.state.slice42 & this.state.slice35;
        // slice10 = slice90 & ~(slice35 & ~slice25), and slice147 = slice25 | slice91 gives
        // slice32 = slice147 & ~slice35 before slice147 is widened with slice35. The earlier
        // chains read the entry slice25; these steps see the updated word.
        this.state.slice10 = this.state.slice35 & ~this.state.slice25;
        this.state.slice10 = this.state.slice90 & ~this.state.slice10;
        this.state.slice147 = this.state.slice25 | this.state.slice91;
        this.state.slice32 = this.state.slice147 & ~this.state.slice35;
        this.state.slice147 = this.state.slice35 | this.state.slice147;
        // slice7 = slice61 & (slice149 ^ slice111) takes one more XOR further down. slice21 =
        // slice128 ^ (slice63 | (slice150 ^ (slice61 & ~(slice150 ^ (slice149 & ~slice111))))) is
        // then cleared where slice76 is set; slice76 carries the value XORed in from the slice0
        // and slice40 steps.
        this.state.slice7 = this.state.slice149 ^ this.state.slice111;
        this.state.slice7 = this.state.slice61 & this.state.slice7;
        this.state.slice21 = this.state.slice149 & ~this.state.slice111;
        this.state.slice21 = this.state.slice150 ^ this.state.slice21;
        this.state.slice21 = this.state.slice61 & ~this.state.slice21;
        this.state.slice21 = this.state.slice150 ^ this.state.slice21;
        this.state.slice21 = this.state.slice63 | this.state.slice21;
        this.state.slice21 = this.state.slice128 ^ this.state.slice21;
        this.state.slice21 = this.state.slice21 & ~this.state.slice76;
        // slice33, last updated by slice101, is ORed with slice149 and XORed with slice26, then
        // replaced by slice14 & ~slice33 and XORed with slice58 into slice151. slice151 is written
        // only here and is merged next with the values waiting from the slice3 block.
        this.state.slice33 = this.state.slice149 | this.state.slice33;
        this.state.slice33 = this.state.slice26 ^ this.state.slice33;
        this.state.slice33 = this.state.slice14 & ~this.state.slice33;
        this.state.slice33 = this.state.slice58 ^ this.state.slice33;
        this.state.slice151 = this.state.slice33 ^ this.state.slice151;
        // Each waiting value is merged with slice151 and folded into a field: slice100 takes
        // slice62 ^ (slice50 & ~slice151), slice6 takes slice54 ^ (slice119 & ~slice151), slice46
        // takes slice30 ^ (slice151 | slice123), and slice59 becomes slice14 ^ slice69 ^ (slice151
        // | slice59). slice6, slice46 and slice100 change here after all their earlier reads.
        this.state.slice50 = this.state.slice50 & ~this.state.slice151;
        this.state.slice50 = this.state.slice62 ^ this.state.slice50;
        this.state.slice100 = this.state.slice50 ^ this.state.slice100;
        this.state.slice119 = this.state.slice119 & ~this.state.slice151;
        this.state.slice119 = this.state.slice54 ^ this.state.slice119;
        this.state.slice6 = this.state.slice119 ^ this.state.slice6;
        // slice119 is overwritten with slice8 & ~slice151 only after its masked value has reached
        // slice6, so moving this step up would change slice6.
        this.state.slice119 = this.state.slice8 & ~this.state.slice151;
        this.state.slice123 = this.state.slice151 | this.state.slice123;
        this.state.slice123 = this.state.slice30 ^ this.state.slice123;
        this.state.slice46 = this.state.slice123 ^ this.state.slice46;
        this.state.slice59 = this.state.slice151 | this.state.slice59;
        this.state.slice59 = this.state.slice69 ^ this.state.slice59;
        this.state.slice59 = this.state.slice59 ^ this.state.slice14;
        this.state.slice136 = this.state.slice136 & ~this.state.slice151;
        // slice43 = slice14 & (slice88 ^ (slice149 | slice43)) reads slice88 while it still holds
        // its slice108-block value. slice88 is then reset to slice149 ^ slice150 and XORed into
        // the entry slice153, giving slice69 = slice153 ^ slice61 and slice153 = slice61 |
        // slice153.
        this.state.slice43 = this.state.slice149 | this.state.slice43;
        this.state.slice43 = this.state.slice88 ^ this.state.slice43;
        this.state.slice43 = this.state.slice43 & this.state.slice14;
        this.state.slice88 = this.state.slice149 ^ this.state.slice150;
        this.state.slice153 = this.state.slice88 ^ this.state.slice153;
        this.state.slice69 = this.state.slice153 ^ this.state.slice61;
        this.state.slice153 = this.state.slice61 | this.state.slice153;
        // slice123 = slice149 & ~slice150 feeds slice30 = slice123 ^ slice111 ^ slice61, the entry
        // slice152 by XOR, and slice130, which holds slice111 | (slice150 & slice149). slice24 =
        // (slice152 ^ slice24) & ~slice63 is XORed with slice62 = slice50 ^ (slice61 & ~slice130),
        // read before slice130 is narrowed to slice61 & slice130.
        this.state.slice123 = this.state.slice149 & ~this.state.slice150;
        this.state.slice30 = this.state.slice123 ^ this.state.slice111;
        this.state.slice30 = this.state.slice30 ^ this.state.slice61;
        this.state.slice152 = this.state.slice123 ^ this.state.slice152;
        this.state.slice24 = this.state.slice152 ^ this.state.slice24;
        this.state.slice24 = this.state.slice24 & ~this.state.slice63;
        this.state.slice54 = this.state.slice123 & ~this.state.slice111;
        this.state.slice50 = this.state.slice123 & ~this.state.slice111;
        this.state.slice50 = this.state.slice27 ^ this.state.slice50;
        this.state.slice130 = this.state.slice123 ^ this.state.slice130;
        this.state.slice62 = this.state.slice61 & ~this.state.slice130;
        this.state.slice62 = this.state.slice50 ^ this.state.slice62;
        this.state.slice24 = this.state.slice62 ^ this.state.slice24;
        this.state.slice130 = this.state.slice61 & this.state.slice130;
        this.state.slice62 = this.state.slice149 & ~this.state.slice111;
        this.state.slice62 = this.state.slice27 ^ this.state.slice62;
        this.state.slice7 = this.state.slice62 ^ this.state.slice7;
        this.state.slice7 = this.state.slice7 & ~this.state.slice63;
        this.state.slice62 = this.state.slice149 & ~this.state.slice111;
        this.state.slice62 = this.state.slice61 & ~this.state.slice62;
        this.state.slice50 = this.state.slice111 | this.state.slice149;
        this.state.slice50 = this.state.slice27 ^ this.state.slice50;
        // This is the last write of the round. slice33's earlier contents are dropped, so it
        // leaves transform as slice50 | slice61.
        this.state.slice33 = this.state.slice50 | this.state.slice61;
    }
}
