/*
 * Holds two kinds of static data and no behavior: int constants that the class comment calls
 * attribute indices, and int arrays that list attribute ids. An index constant only works with an
 * array that has more entries than its value. The values here run from 0 to 73, and many constants
 * share a value, so each index belongs to the array it was counted against and not to its name.
 * The class is abstract and declares no methods, so callers use only its static fields, and the
 * arrays are built once when the class is initialized.
 */
package app.ids;

/**
 * Attribute index constants and styleable attribute id arrays.
 */
public abstract class AttrIds {
    /**
     * Every int field below is a compile-time constant, so javac copies its value into each class
     * that reads it, and those classes keep the old number until they are recompiled. As an index,
     * attrA1 = 19 needs an array of at least 20 entries: it fits styleablea, which has 29 entries,
     * but it would go past the end of styleablee, which has 6.
     */
    public static final int attrA1 = 19;
    /**
     * Many constants hold 0, among them attrA2, attrC0, attrF6, attrG, attrG3, attrH2, attrI9 and
     * attrJ4. Equal values do not make the names interchangeable. A 0 reads the first entry of
     * whichever array it is used with, and the id stored there differs from array to array.
     */
    public static final int attrA2 = 0;
    /**
     * attrA4 through attrH4 climb one per letter from 2 to 9. attrJ4 through attrQ4 restart at 0
     * and reach 7, and attrR4 and attrS4 then jump to 11 and 12, so positions 8 to 10 have no
     * constant in that run.
     */
    public static final int attrA4 = 2;
    /**
     * attrA5 = 3 and attrB5 = 4 stand apart from the lowercase 5 names. Those mostly form short
     * runs from 0: attrh5 and attri5 are 0 and 1, attro5 to attrq5 are 0 to 2, attrs5 to attru5
     * are 0 to 2, and attrx5 to attrz5 are 0 to 2. attra5 to attrd5 run from 7 to 10.
     */
    public static final int attrA5 = 3;
    /**
     * attrA6 = 16, attrB6 = 17, attrC6 = 24 and attrD6 = 27 are not consecutive. An array read
     * with them needs at least 17, 18, 25 and 28 entries respectively, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int attrA6 = 16;
    /**
     * attrv7 = 0 through attrz7 = 4, followed by attrA7 = 5 through attrV7 = 26, climb by one with
     * no gap. Together they cover 27 positions, which is also the entry count of styleableF and of
     * styleableu7. Separately, attrX7 to attrZ7 are 0 to 2, attrr7 to attrt7 are 0 to 2, and
     * attra7 to attri7 run from 1 to 9.
     */
    public static final int attrA7 = 5;
    /**
     * attro8 = 1 through attrz8 = 12, then attrA8 = 13 through attrZ8 = 38, form one unbroken run.
     * With attrl8 or attrn8 at 0, the run covers 0 to 38, so its array needs at least 39 entries.
     * attra8 to attrh8 form another run from 3 to 10.
     */
    public static final int attrA8 = 13;
    /**
     * The 9 constants climb by one per letter from attra9 = 39 to attrz9 = 66, then from attrA9 =
     * 67 to attrG9 = 73, with one break: attrw9 = 61 is followed by attrx9 = 64. attrG9 = 73 is
     * the largest value in the class and needs 74 entries. styleablem8 has exactly 74 entries,
     * styleabley3 has 76, and styleableE and styleableq2 have more than a hundred.
     */
    public static final int attrA9 = 67;
    /**
     * attrh1 = 0 through attrz1 = 18, then attrA1 = 19 through attrS1 = 37, rise one per letter.
     * attrT1 is 39, so position 38 has no constant, and attrV1 = 41 ends the run. attrX1 to
     * attrZ1, followed by attrc1, form a separate run from 0 to 3.
     */
    public static final int attrB1 = 20;
    /**
     * attrA2 = 0 is followed by attrB2 = 2, so position 1 is skipped in that run, and attrB2
     * through attrF2 then rise from 2 to 6. attrK2 = 0 through attrW2 = 12 form a longer run that
     * steps by one.
     */
    public static final int attrB2 = 2;
    public static final int attrB4 = 3;
    public static final int attrB5 = 4;
    public static final int attrB6 = 17;
    public static final int attrB7 = 6;
    public static final int attrB8 = 14;
    public static final int attrB9 = 68;
    /**
     * attrC0 through attrX0 count from 0 to 21, one per letter, and attrY0 then jumps to 23.
     * attrj0 to attrz0 form a separate run from 0 to 16, and attra0 to attrg0 run from 20 to 26.
     */
    public static final int attrC0 = 0;
    public static final int attrC1 = 21;
    public static final int attrC2 = 3;
    public static final int attrC4 = 4;
    public static final int attrC6 = 24;
    public static final int attrC7 = 7;
    public static final int attrC8 = 15;
    public static final int attrC9 = 69;
    public static final int attrD0 = 1;
    public static final int attrD1 = 22;
    public static final int attrD2 = 4;
    public static final int attrD4 = 5;
    public static final int attrD6 = 27;
    public static final int attrD7 = 8;
    public static final int attrD8 = 16;
    public static final int attrD9 = 70;
    public static final int attrE0 = 2;
    public static final int attrE1 = 23;
    public static final int attrE2 = 5;
    public static final int attrE4 = 6;
    public static final int attrE7 = 9;
    public static final int attrE8 = 17;
    public static final int attrE9 = 71;
    public static final int attrF0 = 3;
    public static final int attrF1 = 24;
    public static final int attrF2 = 6;
    public static final int attrF4 = 7;
    /**
     * attrF6 through attrO6 rise from 0 to 9, and attrR6 through attrV6 cover 2 to 6. attre6
     * through attrq6 run from 0 to 12. attrs6 = 0 is followed by attrt6 = 3 and attru6 = 4, and
     * the run then jumps to attrv6 = 7 and climbs to attrz6 = 11.
     */
    public static final int attrF6 = 0;
    public static final int attrF7 = 10;
    public static final int attrF8 = 18;
    public static final int attrF9 = 72;
    /**
     * Names with one letter after the prefix form three runs: attrG to attrZ cover 0 to 19, attrl
     * to attrt cover 0 to 8, and attrw to attry cover 0 to 2.
     */
    public static final int attrG = 0;
    public static final int attrG0 = 4;
    public static final int attrG1 = 25;
    /**
     * attrG3 through attrM3 run from 0 to 6, and attrO3 through attrZ3 run from 0 to 11. attrh3,
     * attri3 and attrj3 are 0 to 2, and attrq3, attrr3 and attrs3 continue at 3 to 5 even though
     * the letters between them have no 3 constant.
     */
    public static final int attrG3 = 0;
    public static final int attrG4 = 8;
    public static final int attrG6 = 1;
    public static final int attrG7 = 11;
    public static final int attrG8 = 19;
    public static final int attrG9 = 73;
    public static final int attrH = 1;
    public static final int attrH0 = 5;
    public static final int attrH1 = 26;
    public static final int attrH2 = 0;
    public static final int attrH3 = 1;
    public static final int attrH4 = 9;
    public static final int attrH6 = 2;
    public static final int attrH7 = 12;
    public static final int attrH8 = 20;
    public static final int attrI = 2;
    public static final int attrI0 = 6;
    public static final int attrI1 = 27;
    public static final int attrI2 = 1;
    public static final int attrI3 = 2;
    public static final int attrI6 = 3;
    public static final int attrI7 = 13;
    public static final int attrI8 = 21;
    public static final int attrI9 = 0;
    public static final int attrJ = 3;
    public static final int attrJ0 = 7;
    public static final int attrJ1 = 28;
    public static final int attrJ3 = 3;
    public static final int attrJ4 = 0;
    public static final int attrJ6 = 4;
    public static final int attrJ7 = 14;
    public static final int attrJ8 = 22;
    public static final int attrJ9 = 1;
    public static final int attrK = 4;
    public static final int attrK0 = 8;
    public static final int attrK1 = 29;
    public static final int attrK2 = 0;
    public static final int attrK3 = 4;
    public static final int attrK4 = 1;
    public static final int attrK6 = 5;
    public static final int attrK7 = 15;
    public static final int attrK8 = 23;
    public static final int attrK9 = 2;
    public static final int attrL = 5;
    public static final int attrL0 = 9;
    public static final int attrL1 = 30;
    public static final int attrL2 = 1;
    public static final int attrL3 = 5;
    public static final int attrL4 = 2;
    public static final int attrL6 = 6;
    public static final int attrL7 = 16;
    public static final int attrL8 = 24;
    public static final int attrM = 6;
    public static final int attrM0 = 10;
    public static final int attrM1 = 31;
    public static final int attrM2 = 2;
    public static final int attrM3 = 6;
    public static final int attrM4 = 3;
    public static final int attrM6 = 7;
    public static final int attrM7 = 17;
    public static final int attrM8 = 25;
    public static final int attrN = 7;
    public static final int attrN0 = 11;
    public static final int attrN1 = 32;
    public static final int attrN2 = 3;
    public static final int attrN4 = 4;
    public static final int attrN6 = 8;
    public static final int attrN7 = 18;
    public static final int attrN8 = 26;
    public static final int attrO = 8;
    public static final int attrO0 = 12;
    public static final int attrO1 = 33;
    public static final int attrO2 = 4;
    public static final int attrO3 = 0;
    public static final int attrO4 = 5;
    public static final int attrO6 = 9;
    public static final int attrO7 = 19;
    public static final int attrO8 = 27;
    public static final int attrP = 9;
    public static final int attrP0 = 13;
    public static final int attrP1 = 34;
    public static final int attrP2 = 5;
    public static final int attrP3 = 1;
    public static final int attrP4 = 6;
    public static final int attrP7 = 20;
    public static final int attrP8 = 28;
    public static final int attrQ = 10;
    public static final int attrQ0 = 14;
    public static final int attrQ1 = 35;
    public static final int attrQ2 = 6;
    public static final int attrQ3 = 2;
    public static final int attrQ4 = 7;
    public static final int attrQ7 = 21;
    public static final int attrQ8 = 29;
    public static final int attrR = 11;
    public static final int attrR0 = 15;
    public static final int attrR1 = 36;
    public static final int attrR2 = 7;
    public static final int attrR3 = 3;
    /**
     * attrR4 = 11 comes right after attrQ4 = 7. An array read with attrR4 or attrS4 therefore
     * needs at least 12 or 13 entries, even though the earlier members of the run stop at 7.
     */
    public static final int attrR4 = 11;
    public static final int attrR6 = 2;
    public static final int attrR7 = 22;
    public static final int attrR8 = 30;
    public static final int attrS = 12;
    public static final int attrS0 = 16;
    public static final int attrS1 = 37;
    public static final int attrS2 = 8;
    public static final int attrS3 = 4;
    public static final int attrS4 = 12;
    public static final int attrS6 = 3;
    public static final int attrS7 = 23;
    public static final int attrS8 = 31;
    public static final int attrT = 13;
    public static final int attrT0 = 17;
    /**
     * attrT1 = 39 sits one past attrS1 = 37, so no constant in this run reads position 38. A
     * caller that needs that slot has to use a literal index or a new constant.
     */
    public static final int attrT1 = 39;
    public static final int attrT2 = 9;
    public static final int attrT3 = 5;
    public static final int attrT6 = 4;
    public static final int attrT7 = 24;
    public static final int attrT8 = 32;
    public static final int attrU = 14;
    public static final int attrU0 = 18;
    public static final int attrU1 = 40;
    public static final int attrU2 = 10;
    public static final int attrU3 = 6;
    public static final int attrU4 = 0;
    public static final int attrU6 = 5;
    public static final int attrU7 = 25;
    public static final int attrU8 = 33;
    public static final int attrV = 15;
    public static final int attrV0 = 19;
    public static final int attrV1 = 41;
    public static final int attrV2 = 11;
    public static final int attrV3 = 7;
    public static final int attrV4 = 1;
    public static final int attrV5 = 0;
    public static final int attrV6 = 6;
    public static final int attrV7 = 26;
    public static final int attrV8 = 34;
    public static final int attrW = 16;
    public static final int attrW0 = 20;
    public static final int attrW2 = 12;
    public static final int attrW3 = 8;
    public static final int attrW4 = 2;
    public static final int attrW8 = 35;
    public static final int attrX = 17;
    public static final int attrX0 = 21;
    public static final int attrX1 = 0;
    /**
     * attrX2 = 15 and attrY2 = 16 follow attrW2 = 12, so positions 13 and 14 have no constant in
     * the attrK2 run.
     */
    public static final int attrX2 = 15;
    public static final int attrX3 = 9;
    public static final int attrX4 = 3;
    public static final int attrX7 = 0;
    public static final int attrX8 = 36;
    public static final int attrY = 18;
    /**
     * attrY0 = 23 follows attrX0 = 21, so position 22 in the attrC0 run has no constant. attrc0 =
     * 22 belongs to the lowercase run that starts at attra0 = 20.
     */
    public static final int attrY0 = 23;
    public static final int attrY1 = 1;
    public static final int attrY2 = 16;
    public static final int attrY3 = 10;
    public static final int attrY4 = 4;
    public static final int attrY7 = 1;
    public static final int attrY8 = 37;
    public static final int attrZ = 19;
    public static final int attrZ1 = 2;
    public static final int attrZ3 = 11;
    /**
     * attrZ4 = 6 follows attrY4 = 4, skipping 5. attrU4 through attrY4 are 0 to 4, and attra4
     * through attre4 resume at 12 to 16, followed by attrf4 to attrh4 at 19 to 21.
     */
    public static final int attrZ4 = 6;
    public static final int attrZ5 = 0;
    public static final int attrZ6 = 0;
    public static final int attrZ7 = 2;
    public static final int attrZ8 = 38;
    public static final int attra0 = 20;
    public static final int attra2 = 3;
    public static final int attra3 = 0;
    public static final int attra4 = 12;
    public static final int attra5 = 7;
    public static final int attra7 = 1;
    public static final int attra8 = 3;
    public static final int attra9 = 39;
    public static final int attrb0 = 21;
    public static final int attrb2 = 4;
    public static final int attrb4 = 13;
    public static final int attrb5 = 8;
    public static final int attrb7 = 2;
    public static final int attrb8 = 4;
    public static final int attrb9 = 40;
    public static final int attrc0 = 22;
    public static final int attrc1 = 3;
    public static final int attrc2 = 5;
    public static final int attrc3 = 0;
    public static final int attrc4 = 14;
    public static final int attrc5 = 9;
    public static final int attrc6 = 0;
    public static final int attrc7 = 3;
    public static final int attrc8 = 5;
    public static final int attrc9 = 41;
    public static final int attrd0 = 23;
    public static final int attrd2 = 6;
    public static final int attrd3 = 1;
    public static final int attrd4 = 15;
    public static final int attrd5 = 10;
    public static final int attrd7 = 4;
    public static final int attrd8 = 6;
    public static final int attrd9 = 42;
    public static final int attre0 = 24;
    public static final int attre1 = 0;
    public static final int attre4 = 16;
    public static final int attre6 = 0;
    public static final int attre7 = 5;
    public static final int attre8 = 7;
    public static final int attre9 = 43;
    public static final int attrf0 = 25;
    public static final int attrf4 = 19;
    public static final int attrf6 = 1;
    public static final int attrf7 = 6;
    public static final int attrf8 = 8;
    public static final int attrf9 = 44;
    public static final int attrg0 = 26;
    public static final int attrg2 = 0;
    public static final int attrg4 = 20;
    public static final int attrg6 = 2;
    public static final int attrg7 = 7;
    public static final int attrg8 = 9;
    public static final int attrg9 = 45;
    public static final int attrh1 = 0;
    public static final int attrh2 = 1;
    public static final int attrh3 = 0;
    public static final int attrh4 = 21;
    public static final int attrh5 = 0;
    public static final int attrh6 = 3;
    public static final int attrh7 = 8;
    public static final int attrh8 = 10;
    public static final int attrh9 = 46;
    public static final int attri1 = 1;
    public static final int attri3 = 1;
    public static final int attri5 = 1;
    public static final int attri6 = 4;
    public static final int attri7 = 9;
    /**
     * attri8 = 12 and attrj8 = 14 follow attrh8 = 10, so the attra8 run skips 11 and 13.
     */
    public static final int attri8 = 12;
    public static final int attri9 = 47;
    public static final int attrj0 = 0;
    public static final int attrj1 = 2;
    public static final int attrj2 = 0;
    public static final int attrj3 = 2;
    public static final int attrj4 = 0;
    public static final int attrj6 = 5;
    public static final int attrj8 = 14;
    public static final int attrj9 = 48;
    public static final int attrk0 = 1;
    public static final int attrk1 = 3;
    public static final int attrk2 = 1;
    public static final int attrk4 = 1;
    public static final int attrk5 = 0;
    public static final int attrk6 = 6;
    public static final int attrk9 = 49;
    public static final int attrl = 0;
    public static final int attrl0 = 2;
    public static final int attrl1 = 4;
    public static final int attrl2 = 2;
    public static final int attrl4 = 2;
    public static final int attrl5 = 1;
    public static final int attrl6 = 7;
    public static final int attrl8 = 0;
    public static final int attrl9 = 50;
    public static final int attrm = 1;
    public static final int attrm0 = 3;
    public static final int attrm1 = 5;
    public static final int attrm4 = 3;
    public static final int attrm6 = 8;
    public static final int attrm9 = 51;
    public static final int attrn = 2;
    public static final int attrn0 = 4;
    public static final int attrn1 = 6;
    public static final int attrn6 = 9;
    public static final int attrn8 = 0;
    public static final int attrn9 = 52;
    public static final int attro = 3;
    public static final int attro0 = 5;
    public static final int attro1 = 7;
    public static final int attro4 = 1;
    public static final int attro5 = 0;
    public static final int attro6 = 10;
    public static final int attro8 = 1;
    public static final int attro9 = 53;
    public static final int attrp = 4;
    public static final int attrp0 = 6;
    public static final int attrp1 = 8;
    public static final int attrp4 = 2;
    public static final int attrp5 = 1;
    public static final int attrp6 = 11;
    public static final int attrp8 = 2;
    public static final int attrp9 = 54;
    public static final int attrq = 5;
    public static final int attrq0 = 7;
    public static final int attrq1 = 9;
    public static final int attrq3 = 3;
    public static final int attrq4 = 3;
    public static final int attrq5 = 2;
    public static final int attrq6 = 12;
    public static final int attrq8 = 3;
    public static final int attrq9 = 55;
    public static final int attrr = 6;
    public static final int attrr0 = 8;
    public static final int attrr1 = 10;
    public static final int attrr3 = 4;
    public static final int attrr4 = 4;
    public static final int attrr7 = 0;
    public static final int attrr8 = 4;
    public static final int attrr9 = 56;
    public static final int attrs = 7;
    public static final int attrs0 = 9;
    public static final int attrs1 = 11;
    public static final int attrs3 = 5;
    public static final int attrs4 = 5;
    public static final int attrs5 = 0;
    public static final int attrs6 = 0;
    public static final int attrs7 = 1;
    public static final int attrs8 = 5;
    public static final int attrs9 = 57;
    public static final int attrt = 8;
    public static final int attrt0 = 10;
    public static final int attrt1 = 12;
    public static final int attrt4 = 7;
    public static final int attrt5 = 1;
    public static final int attrt6 = 3;
    public static final int attrt7 = 2;
    public static final int attrt8 = 6;
    public static final int attrt9 = 58;
    public static final int attru0 = 11;
    public static final int attru1 = 13;
    public static final int attru4 = 8;
    public static final int attru5 = 2;
    public static final int attru6 = 4;
    public static final int attru8 = 7;
    public static final int attru9 = 59;
    public static final int attrv0 = 12;
    public static final int attrv1 = 14;
    public static final int attrv4 = 9;
    public static final int attrv6 = 7;
    public static final int attrv7 = 0;
    public static final int attrv8 = 8;
    public static final int attrv9 = 60;
    public static final int attrw = 0;
    public static final int attrw0 = 13;
    public static final int attrw1 = 15;
    public static final int attrw4 = 10;
    public static final int attrw6 = 8;
    public static final int attrw7 = 1;
    public static final int attrw8 = 9;
    public static final int attrw9 = 61;
    public static final int attrx = 1;
    public static final int attrx0 = 14;
    public static final int attrx1 = 16;
    public static final int attrx5 = 0;
    public static final int attrx6 = 9;
    public static final int attrx7 = 2;
    public static final int attrx8 = 10;
    /**
     * attrx9 = 64 follows attrw9 = 61. No 9 constant holds 62 or 63, so adding one there would not
     * shift any existing value.
     */
    public static final int attrx9 = 64;
    public static final int attry = 2;
    public static final int attry0 = 15;
    public static final int attry1 = 17;
    public static final int attry4 = 0;
    public static final int attry5 = 1;
    public static final int attry6 = 10;
    public static final int attry7 = 3;
    public static final int attry8 = 11;
    public static final int attry9 = 65;
    public static final int attrz0 = 16;
    public static final int attrz1 = 18;
    public static final int attrz4 = 1;
    public static final int attrz5 = 2;
    public static final int attrz6 = 11;
    public static final int attrz7 = 4;
    public static final int attrz8 = 12;
    public static final int attrz9 = 66;
    /**
     * Has 29 entries, so the valid indexes are 0 to 28. The value 2130969011 sits at index 12
     * here, but it is at index 3 in styleablek, index 0 in styleabley2 and index 1 in styleablez2.
     * A position counted for one array therefore cannot be reused for another, even when both
     * contain the same id.
     */
    public static final int[] styleablea = new int[]{2130968666, 2130968673, 2130968674, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916,
            2130968917, 2130968959, 2130968978, 2130968979, 2130969011, 2130969144, 2130969152, 2130969158,
            2130969159, 2130969163, 2130969183, 2130969207, 2130969332, 2130969463, 2130969513, 2130969520,
            2130969521, 2130969643, 2130969647, 2130969783, 2130969797};
    /**
     * Holds a single entry, so 0 is the only valid index, and reading index 1 throws
     * ArrayIndexOutOfBoundsException. The same value is also the first entry of styleablev2,
     * styleableA3 and styleableO5.
     */
    public static final int[] styleableb = new int[]{16842931};
    /**
     * Single-entry array, so only index 0 is in range. The same value is at index 0 of styleableb1
     * and at index 11 of styleableq2.
     */
    public static final int[] styleablec = new int[]{16843071};
    /**
     * Has zero entries. A loop over it runs no iterations, and any indexed read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleabled = new int[]{};
    /**
     * Five of its six entries also appear in styleablea, at other positions. For example,
     * 2130969144 is index 3 here but index 13 there, and 2130969797 is index 5 here but index 28
     * there.
     */
    public static final int[] styleablee = new int[]{2130968666, 2130968673, 2130968827, 2130969144, 2130969647, 2130969797};
    public static final int[] styleablef = new int[]{2130969042, 2130969190};
    public static final int[] styleableg = new int[]{16842994, 2130968741, 2130968744, 2130969321, 2130969322, 2130969459, 2130969586, 2130969594};
    /**
     * Holds the same six values in the same order as styleablel7, so the same index gives the same
     * id in both arrays.
     */
    public static final int[] styleableh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The value 16843161 is index 1 here, index 0 in styleablej and the only entry of styleablem7.
     */
    public static final int[] styleablei = new int[]{16842960, 16843161};
    public static final int[] styleablej = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Has nine entries, so the valid indexes are 0 to 8, and 2130969011 sits at index 3.
     */
    public static final int[] styleablek = new int[]{16842964, 16843919, 16844096, 2130969011, 2130969043, 2130969310, 2130969311, 2130969312,
            2130969633};
    public static final int[] styleableu = new int[]{2130969624, 2130969625, 2130969629, 2130969630};
    public static final int[] styleablev = new int[]{2130969306, 2130969307, 2130969308};
    /**
     * Empty like styleabled. Its length is 0, and every index read throws.
     */
    public static final int[] styleablez = new int[]{};
    /**
     * 16843033 at index 0 is followed by three larger values. Any constant above 3 overruns this
     * array.
     */
    public static final int[] styleableA = new int[]{16843033, 2130969612, 2130969780, 2130969781};
    /**
     * Begins with 16843074, which sits at index 2 of styleableo7.
     */
    public static final int[] styleableB = new int[]{16843074, 2130969774, 2130969775, 2130969776};
    /**
     * Its first value, 16842804, also starts styleableD, styleableg1, styleableH9, styleableM9,
     * styleabled6, styleabler6 and styleabler5. Index 0 therefore names that same id in each of
     * those arrays.
     */
    public static final int[] styleableC = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Has 22 entries, so the valid indexes are 0 to 21.
     */
    public static final int[] styleableD = new int[]{16842804, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968991, 2130968992,
            2130968993, 2130968994, 2130968996, 2130968997, 2130968998, 2130968999, 2130969015, 2130969075,
            2130969111, 2130969120, 2130969235, 2130969314, 2130969689, 2130969744};
    /**
     * Has more than a hundred entries, so every index constant in this class, 0 through 73, is
     * within its bounds.
     */
    public static final int[] styleableE = new int[]{16842839, 16842926, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
            2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968608,
            2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616,
            2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624,
            2130968625, 2130968626, 2130968631, 2130968636, 2130968637, 2130968638, 2130968639, 2130968657,
            2130968714, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968746, 2130968747,
            2130968774, 2130968785, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130968846,
            2130968847, 2130968872, 2130968874, 2130968896, 2130968928, 2130968975, 2130968976, 2130968977,
            2130968981, 2130968986, 2130969004, 2130969005, 2130969008, 2130969009, 2130969010, 2130969158,
            2130969177, 2130969317, 2130969318, 2130969319, 2130969320, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969490, 2130969491,
            2130969492, 2130969512, 2130969514, 2130969528, 2130969530, 2130969531, 2130969532, 2130969557,
            2130969558, 2130969559, 2130969560, 2130969604, 2130969605, 2130969654, 2130969712, 2130969714,
            2130969715, 2130969716, 2130969718, 2130969719, 2130969720, 2130969721, 2130969732, 2130969733,
            2130969800, 2130969801, 2130969803, 2130969804, 2130969858, 2130969872, 2130969873, 2130969874,
            2130969875, 2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881};
    /**
     * Has 27 entries, indexes 0 to 26, the same length as styleableu7.
     */
    public static final int[] styleableF = new int[]{2130968655, 2130968667, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968683,
            2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
            2130968692, 2130968693, 2130969160, 2130969161, 2130969234, 2130969390, 2130969394, 2130969469,
            2130969471, 2130969856, 2130969857};
    /**
     * Has ten entries, so the valid indexes are 0 to 9.
     */
    public static final int[] styleableh0 = new int[]{16843065, 2130969149, 2130969184, 2130969189, 2130969403, 2130969578, 2130969580, 2130969812,
            2130969815, 2130969822};
    /**
     * Has 17 entries, with 2130969011 at index 2.
     */
    public static final int[] styleablei0 = new int[]{2130968635, 2130968675, 2130969011, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969067, 2130969153, 2130969399, 2130969462, 2130969482, 2130969484, 2130969485,
            2130969542};
    /**
     * Has five entries. The adjacent pair 2130969565 and 2130969573 sits at indexes 3 and 4.
     */
    public static final int[] styleableA0 = new int[]{16843072, 2130968902, 2130969201, 2130969565, 2130969573};
    /**
     * Has 24 entries. Indexes 14 to 19 hold the same six values that make up indexes 0 to 5 of
     * styleablep3, and 2130969489 is index 20 here but index 7 there.
     */
    public static final int[] styleableB0 = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968700, 2130968701, 2130968702, 2130968703,
            2130968704, 2130968706, 2130968707, 2130968708, 2130968709, 2130969127, 2130969337, 2130969338,
            2130969339, 2130969482, 2130969484, 2130969485, 2130969489, 2130969565, 2130969573, 2130969577};
    /**
     * Single entry, so only index 0 is in range.
     */
    public static final int[] styleableZ0 = new int[]{2130968640};
    public static final int[] styleablea1 = new int[]{2130969527, 2130969576};
    /**
     * Has 13 entries. Its last five values also appear in styleableP6 but at lower positions:
     * 2130968921 is index 10 here and index 3 there.
     */
    public static final int[] styleableb1 = new int[]{16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755, 2130968756,
            2130968918, 2130968919, 2130968921, 2130968922, 2130968924};
    /**
     * Lists eleven consecutive values from 2130968758 to 2130968768, so index i holds 2130968758 +
     * i. For example, index 4 holds 2130968762.
     */
    public static final int[] styleabled1 = new int[]{2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
            2130968766, 2130968767, 2130968768};
    public static final int[] styleablef1 = new int[]{16843016, 2130968771, 2130968772, 2130968773};
    /**
     * Has 42 entries, indexes 0 to 41, and its first seven values are all below the values that
     * follow them.
     */
    public static final int[] styleableg1 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968777, 2130968778,
            2130968782, 2130968783, 2130968786, 2130968787, 2130968788, 2130968790, 2130968791, 2130968792,
            2130968793, 2130968794, 2130968795, 2130968796, 2130968801, 2130968802, 2130968803, 2130968805,
            2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130969027,
            2130969150, 2130969164, 2130969169, 2130969544, 2130969565, 2130969573, 2130969583, 2130969734,
            2130969749};
    /**
     * Has seven entries, so the valid indexes are 0 to 6.
     */
    public static final int[] styleableW1 = new int[]{2130968776, 2130968797, 2130968798, 2130968799, 2130969562, 2130969595, 2130969596};
    public static final int[] styleablee2 = new int[]{2130969185, 2130969187, 2130969188};
    public static final int[] styleablef2 = new int[]{2130968816, 2130968819};
    public static final int[] styleablei2 = new int[]{2130968817, 2130969368, 2130969563};
    /**
     * Has 24 entries, so the valid indexes are 0 to 23.
     */
    public static final int[] styleablem2 = new int[]{2130968831, 2130968832, 2130968833, 2130968925, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969060, 2130969122, 2130969393, 2130969551,
            2130969553, 2130969634, 2130969783, 2130969785, 2130969786, 2130969793, 2130969796, 2130969799};
    public static final int[] styleablen2 = new int[]{2130969244, 2130969245};
    /**
     * Its first value, 16843173, is also the first entry of styleablen3 and index 2 of
     * styleableL5.
     */
    public static final int[] styleableo2 = new int[]{16843173, 16843551, 16844359, 2130968641, 2130969230};
    /**
     * 2130968748 is index 2 here, index 5 in styleableT4 and index 0 in styleableg5.
     */
    public static final int[] styleablep2 = new int[]{16843015, 2130968738, 2130968748, 2130968749};
    /**
     * Has more than a hundred entries. styleabler2, styleablet2 and styleabley3 share much of its
     * run starting at 2130969246, but the runs are not identical: 2130969264 is present here but
     * absent from styleablet2. The same id can therefore sit at different positions across these
     * arrays.
     */
    public static final int[] styleableq2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968644, 2130968647,
            2130968695, 2130968696, 2130968697, 2130968770, 2130968907, 2130968908, 2130968990, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969140, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251,
            2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275,
            2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969304, 2130969309, 2130969453, 2130969454, 2130969498, 2130969505, 2130969510,
            2130969522, 2130969523, 2130969524, 2130969825, 2130969827, 2130969829, 2130969863};
    /**
     * Has more than a hundred entries, and its long run from 2130969246 matches parts of
     * styleableq2 without lining up position for position, because the entries before that run
     * differ.
     */
    public static final int[] styleabler2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968695, 2130968696, 2130968697,
            2130968770, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968904, 2130968907,
            2130968908, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097,
            2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969140, 2130969238, 2130969246, 2130969247, 2130969248,
            2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
            2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
            2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969304, 2130969305, 2130969309};
    public static final int[] styleables2 = new int[]{2130968910, 2130969509};
    /**
     * Has more than a hundred entries. Within the shared run it leaves out 2130969264 and
     * 2130969287, so every later value sits one or two places lower than a count that assumes an
     * unbroken run.
     */
    public static final int[] styleablet2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968644, 2130968647, 2130968695, 2130968696, 2130968697, 2130968770, 2130968903, 2130968907,
            2130968908, 2130968974, 2130968990, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969140, 2130969246, 2130969247,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263,
            2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
            2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
            2130969299, 2130969300, 2130969301, 2130969304, 2130969309, 2130969453, 2130969454, 2130969498,
            2130969505, 2130969510, 2130969524, 2130969622, 2130969827, 2130969829};
    public static final int[] styleableu2 = new int[]{2130969229, 2130969632};
    /**
     * Starts with 16842931, the sole entry of styleableb, so index 0 names that id in both arrays.
     */
    public static final int[] styleablev2 = new int[]{16842931, 2130969241, 2130969242, 2130969243, 2130969292, 2130969302, 2130969303};
    public static final int[] styleablew2 = new int[]{2130968654, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968960,
            2130968961, 2130968962, 2130969401};
    public static final int[] styleablex2 = new int[]{2130968652, 2130968653, 2130968694, 2130968839, 2130968995, 2130969126, 2130969603, 2130969755};
    /**
     * Holds only 2130969011, which is index 12 in styleablea and index 1 in styleablez2, so 0 is
     * its only valid index.
     */
    public static final int[] styleabley2 = new int[]{2130969011};
    public static final int[] styleablez2 = new int[]{2130968830, 2130969011, 2130969053, 2130969054, 2130969150, 2130969583, 2130969587};
    /**
     * styleableZ2 holds just this array's first value. Index 0 names the same id in both arrays,
     * while index 1 is valid only here.
     */
    public static final int[] styleableG2 = new int[]{2130968698, 2130968699};
    public static final int[] styleableJ2 = new int[]{16842766, 2130968675, 2130968676, 2130968713, 2130969011, 2130969027, 2130969068, 2130969069,
            2130969150, 2130969162, 2130969392, 2130969519, 2130969544, 2130969565, 2130969573, 2130969583,
            2130969852};
    public static final int[] styleableZ2 = new int[]{2130968698};
    public static final int[] styleableb3 = new int[]{2130969218, 2130969315};
    /**
     * Lists seven consecutive values from 2130969112 to 2130969118, so index i holds 2130969112 +
     * i.
     */
    public static final int[] styleablee3 = new int[]{2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118};
    public static final int[] styleablef3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969110, 2130969119, 2130969120, 2130969121,
            2130969834};
    public static final int[] styleableg3 = new int[]{16843017, 16843264, 2130969124};
    /**
     * 16842961 is index 2 here but index 1 in styleablel3, which drops the middle value.
     */
    public static final int[] styleablek3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] styleablel3 = new int[]{16842755, 16842961};
    public static final int[] styleablem3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static final int[] styleablen3 = new int[]{16843173, 16844052};
    public static final int[] styleableo3 = new int[]{2130968643, 2130968710, 2130968732, 2130968927, 2130968948, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969480, 2130969546, 2130969547, 2130969548, 2130969865};
    /**
     * Has eight entries, and the first six repeat indexes 14 to 19 of styleableB0.
     */
    public static final int[] styleablep3 = new int[]{2130969337, 2130969338, 2130969339, 2130969482, 2130969484, 2130969485, 2130969487, 2130969489};
    public static final int[] styleablet3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968952, 2130969125, 2130969453, 2130969455, 2130969825, 2130969827,
            2130969829};
    /**
     * Shares its first 16 entries, position for position, with styleablew3, but from index 16 the
     * two differ. 2130969867 is index 16 here and index 17 there.
     */
    public static final int[] styleableu3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968952, 2130969125, 2130969453, 2130969455, 2130969827, 2130969829, 2130969867,
            2130969868, 2130969869, 2130969870, 2130969871};
    public static final int[] styleablev3 = new int[]{2130968952, 2130968990, 2130969125, 2130969227, 2130969455, 2130969498, 2130969500, 2130969501,
            2130969502, 2130969503, 2130969597, 2130969827};
    /**
     * Has 21 entries like styleableu3. Its tail starts at 2130969866 instead of 2130969867, which
     * moves each later shared value up by one.
     */
    public static final int[] styleablew3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968952, 2130969125, 2130969453, 2130969455, 2130969827, 2130969829, 2130969866,
            2130969867, 2130969868, 2130969869, 2130969870};
    public static final int[] styleablex3 = new int[]{2130969125, 2130969455, 2130969456, 2130969457, 2130969472, 2130969474, 2130969475, 2130969831,
            2130969832, 2130969833, 2130969860, 2130969861, 2130969862};
    /**
     * Has 76 entries, indexes 0 to 75, so it fits even attrG9 = 73. Inside its shared run it omits
     * 2130969280, which styleableq2 includes.
     */
    public static final int[] styleabley3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968695, 2130968696, 2130968697, 2130968770, 2130968907, 2130968908, 2130969140, 2130969246,
            2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
            2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
            2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
            2130969279, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969293, 2130969294, 2130969295, 2130969296,
            2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969304, 2130969309, 2130969391,
            2130969396, 2130969402, 2130969406};
    public static final int[] styleablez3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968979, 2130968984, 2130969397, 2130969581};
    public static final int[] styleableA3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleableB3 = new int[]{2130969182, 2130969186, 2130969821};
    public static final int[] styleableC3 = new int[]{16843436, 16843437};
    public static final int[] styleableD3 = new int[]{2130968668, 2130968669, 2130968670, 2130968671, 2130968675};
    /**
     * Lists six consecutive values from 2130969340 to 2130969345, so index i holds 2130969340 + i.
     */
    public static final int[] styleableE3 = new int[]{2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345};
    public static final int[] styleableF3 = new int[]{16843296, 16843916, 2130969003, 2130969590, 2130969591, 2130969592, 2130969593};
    /**
     * Has 22 entries. 16843191 through 16843194 sit at indexes 1 to 4 here but at 0 to 3 in
     * styleablex4.
     */
    public static final int[] styleableN3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676, 2130968936,
            2130969011, 2130969163, 2130969165, 2130969166, 2130969168, 2130969170, 2130969171, 2130969544,
            2130969565, 2130969573, 2130969635, 2130969636, 2130969798};
    public static final int[] styleablei4 = new int[]{16842766, 2130968775, 2130969562, 2130969596};
    public static final int[] styleablen4 = new int[]{16843277, 2130968675, 2130968963, 2130968964, 2130968965, 2130968966, 2130969468, 2130969529,
            2130969882, 2130969883, 2130969884};
    public static final int[] styleablex4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969199, 2130969211, 2130969212, 2130969219,
            2130969220, 2130969225};
    public static final int[] styleableI4 = new int[]{16843237, 2130968753, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130969544,
            2130969565, 2130969573, 2130969626, 2130969635, 2130969636};
    /**
     * Has 11 entries. It ends with 2130969854, which is also the last entry of styleableg5 and the
     * only entry of styleablep7.
     */
    public static final int[] styleableT4 = new int[]{16843015, 2130968738, 2130968740, 2130968742, 2130968743, 2130968748, 2130968769, 2130968784,
            2130969028, 2130969035, 2130969854};
    public static final int[] styleablee5 = new int[]{2130969627, 2130969628};
    public static final int[] styleablef5 = new int[]{2130968980, 2130968982, 2130968983, 2130968985, 2130969236};
    public static final int[] styleableg5 = new int[]{2130968748, 2130969854};
    /**
     * These two values appear next to each other, in this order, in many arrays: at indexes 21 and
     * 22 of styleableB0 and at 6 and 7 of styleableQ6. Here they sit at 0 and 1.
     */
    public static final int[] styleablej5 = new int[]{2130969565, 2130969573};
    public static final int[] styleablem5 = new int[]{2130969759, 2130969760, 2130969761, 2130969762, 2130969816, 2130969817, 2130969818};
    /**
     * Differs from styleabler5 only in its first entry, so indexes 1 and 2 name the same ids in
     * both arrays.
     */
    public static final int[] styleablen5 = new int[]{16843958, 16844159, 2130969314};
    public static final int[] styleabler5 = new int[]{16842804, 16844159, 2130969314};
    public static final int[] styleablev5 = new int[]{2130968675, 2130968818, 2130969228};
    public static final int[] styleablew5 = new int[]{2130969333, 2130969335, 2130969462, 2130969644, 2130969784};
    public static final int[] styleableC5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Has 23 entries. 16842766 is index 1 here but index 0 in styleableC5, so the indexes for the
     * two arrays are offset for their shared values.
     */
    public static final int[] styleableD5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968607, 2130968627, 2130968629, 2130968642, 2130968911,
            2130969170, 2130969171, 2130969470, 2130969579, 2130969806};
    public static final int[] styleableE5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969518, 2130969637};
    /**
     * Lists six consecutive values from 2130969407 to 2130969412.
     */
    public static final int[] styleableF5 = new int[]{2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412};
    public static final int[] styleableG5 = new int[]{2130968644, 2130968647, 2130968990, 2130969452, 2130969454, 2130969498, 2130969522, 2130969523,
            2130969524, 2130969827};
    public static final int[] styleableH5 = new int[]{2130969473, 2130969476};
    public static final int[] styleableI5 = new int[]{2130968650, 2130968949, 2130969238, 2130969413, 2130969453, 2130969584};
    public static final int[] styleableJ5 = new int[]{2130968967, 2130969239};
    public static final int[] styleableK5 = new int[]{2130969686, 2130969687, 2130969688};
    public static final int[] styleableL5 = new int[]{16843093, 16843097, 16843173, 2130969336, 2130969565};
    /**
     * Has 16 entries, with 2130969011 at index 2.
     */
    public static final int[] styleableM5 = new int[]{2130968630, 2130968675, 2130969011, 2130969197, 2130969198, 2130969203, 2130969204, 2130969208,
            2130969209, 2130969210, 2130969222, 2130969223, 2130969224, 2130969225, 2130969233, 2130969398};
    public static final int[] styleableN5 = new int[]{2130969143, 2130969206, 2130969400, 2130969482, 2130969487, 2130969489, 2130969565, 2130969573};
    /**
     * Has 36 entries, so the valid indexes are 0 to 35.
     */
    public static final int[] styleableO5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968716, 2130968982, 2130968983, 2130969001,
            2130969011, 2130969143, 2130969198, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
            2130969221, 2130969223, 2130969225, 2130969226, 2130969398, 2130969565, 2130969573, 2130969638,
            2130969639, 2130969640, 2130969641, 2130969807};
    public static final int[] styleableP5 = new int[]{2130968815, 2130969685};
    public static final int[] styleableQ5 = new int[]{2130968656, 2130968987, 2130968988, 2130968989, 2130969313, 2130969387, 2130969395, 2130969458,
            2130969466, 2130969478, 2130969545, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969808, 2130969809, 2130969810};
    public static final int[] styleableR5 = new int[]{16843126, 16843465, 2130969479};
    public static final int[] styleableS5 = new int[]{2130969623};
    public static final int[] styleableT5 = new int[]{16842972, 16843551, 2130969280, 2130969453, 2130969863};
    public static final int[] styleableU5 = new int[]{2130969368};
    public static final int[] styleableW5 = new int[]{2130969404, 2130969855};
    public static final int[] styleableX5 = new int[]{2130969481, 2130969488};
    public static final int[] styleableY5 = new int[]{16842948, 16842987, 16842993, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
            2130969240, 2130969543, 2130969602, 2130969613};
    public static final int[] styleablea6 = new int[]{2130969191};
    public static final int[] styleableb6 = new int[]{2130968705};
    public static final int[] styleabled6 = new int[]{16842804, 16843087, 16843088, 2130968675, 2130968968, 2130968970, 2130969011, 2130969123,
            2130969151, 2130969462, 2130969635, 2130969636, 2130969782};
    /**
     * Has 29 entries, so the valid indexes are 0 to 28.
     */
    public static final int[] styleabler6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968645, 2130968646,
            2130968658, 2130968665, 2130968675, 2130968820, 2130968901, 2130968969, 2130969128, 2130969143,
            2130969151, 2130969172, 2130969237, 2130969525, 2130969526, 2130969554, 2130969555, 2130969556,
            2130969642, 2130969651, 2130969853, 2130969864};
    public static final int[] styleableE6 = new int[]{2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968937, 2130968938, 2130968939,
            2130968940, 2130968941};
    public static final int[] styleableP6 = new int[]{2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130969565,
            2130969573, 2130969635, 2130969636};
    public static final int[] styleableQ6 = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968700, 2130968930, 2130969565, 2130969573};
    /**
     * Has 30 entries, so the valid indexes are 0 to 29.
     */
    public static final int[] styleableW6 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969141, 2130969142, 2130969231, 2130969232,
            2130969405, 2130969756, 2130969757, 2130969758, 2130969763, 2130969764, 2130969765, 2130969769,
            2130969770, 2130969771, 2130969772, 2130969773, 2130969777, 2130969778, 2130969779, 2130969812,
            2130969813, 2130969814, 2130969819, 2130969820, 2130969821};
    /**
     * Three consecutive values, 2130969599 to 2130969601.
     */
    public static final int[] styleableX6 = new int[]{2130969599, 2130969600, 2130969601};
    public static final int[] styleableY6 = new int[]{16843039, 2130968628, 2130968648, 2130968672, 2130968675, 2130968676, 2130969011, 2130969388,
            2130969565, 2130969573};
    public static final int[] styleablej7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969513};
    public static final int[] styleablek7 = new int[]{16842960, 2130968909};
    /**
     * Same values and order as styleableh.
     */
    public static final int[] styleablel7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleablem7 = new int[]{16843161};
    public static final int[] styleablen7 = new int[]{2130968971};
    public static final int[] styleableo7 = new int[]{16843044, 16843045, 16843074, 2130969585, 2130969606, 2130969652, 2130969653, 2130969655,
            2130969766, 2130969767, 2130969768, 2130969811, 2130969823, 2130969824};
    public static final int[] styleablep7 = new int[]{2130969854};
    public static final int[] styleableq7 = new int[]{16842754, 16842994, 16843087};
    /**
     * Has 27 entries, indexes 0 to 26. That matches the span of the attrv7 to attrV7 run of
     * constants.
     */
    public static final int[] styleableu7 = new int[]{2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663,
            2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671,
            2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969679, 2130969680,
            2130969682, 2130969683, 2130969684};
    /**
     * Has 16 entries, so the valid indexes are 0 to 15.
     */
    public static final int[] styleableW7 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969111, 2130969120, 2130969689, 2130969744};
    public static final int[] styleablek8 = new int[]{2130969739};
    /**
     * Has 74 entries, so its last valid index is 73, the largest constant value in this class.
     */
    public static final int[] styleablem8 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968721, 2130968722,
            2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
            2130968731, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968950,
            2130968951, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
            2130969024, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969036,
            2130969037, 2130969044, 2130969145, 2130969146, 2130969147, 2130969148, 2130969154, 2130969155,
            2130969156, 2130969157, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969506,
            2130969507, 2130969508, 2130969515, 2130969516, 2130969517, 2130969565, 2130969573, 2130969615,
            2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969648, 2130969649,
            2130969650};
    public static final int[] styleableH9 = new int[]{16842804, 2130969025, 2130969026};
    /**
     * Has 30 entries, so the valid indexes are 0 to 29.
     */
    public static final int[] styleableL9 = new int[]{16842927, 16843072, 2130968739, 2130968828, 2130968829, 2130968912, 2130968913, 2130968914,
            2130968915, 2130968916, 2130968917, 2130969332, 2130969334, 2130969389, 2130969398, 2130969460,
            2130969461, 2130969513, 2130969643, 2130969645, 2130969646, 2130969783, 2130969787, 2130969788,
            2130969789, 2130969790, 2130969791, 2130969792, 2130969794, 2130969795};
    public static final int[] styleableM9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968675, 2130969582};
    public static final int[] styleableN9 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969825};
    public static final int[] styleableO9 = new int[]{16842960, 2130968664, 2130968905, 2130968906, 2130969006, 2130969239, 2130969450, 2130969498,
            2130969614, 2130969826, 2130969828};
    public static final int[] styleableP9 = new int[]{2130968909, 2130969538, 2130969539, 2130969540, 2130969541};
    /**
     * Has five entries. Its first value, 16842752, is the smallest value in any array here.
     */
    public static final int[] styleableQ9 = new int[]{16842752, 16842970, 2130969483, 2130969486, 2130969754};
    /**
     * Holds 2130968675 and 2130968676 at indexes 1 and 2. styleableN3 holds the same pair at 6 and
     * 7, and styleableY6 at 4 and 5.
     */
    public static final int[] styleableR9 = new int[]{16842964, 2130968675, 2130968676};
    /**
     * Holds only 16842948, which is also index 0 of styleableq2, styleabler2, styleablet2,
     * styleabley3 and styleableY5.
     */
    public static final int[] styleableS9 = new int[]{16842948};
    /**
     * Three entries, so only the indexes 0, 1 and 2 are in range.
     */
    public static final int[] styleableT9 = new int[]{16842960, 16842994, 16842995};
}
