/*
 * Holds seven private constants, six short text fragments and the int 6, each exposed unchanged
 * through its own getter.
 */
package com.IxroVio.mathOperations;

public class math {

    private final String packageRoot = "com.Q";
    private final String quizMathStem = "uizMath";
    private final String learnSuffix = "AppLear";
    private final String mathSegment = "n.math";
    private final String operationsStem = "Opera";
    private final String operationsEnd = "tions";
    private final int constantSix = 6;

    /**
     * Getter names do not follow field order: getD1 returns mathSegment, getS1 returns
     * packageRoot, and getX returns 6.
     */
    public String getD1() { return mathSegment; }
    public String getK7() { return operationsEnd; }
    public String getM8() { return operationsStem; }
    public String getR1() { return learnSuffix; }
    public String getS1() { return packageRoot; }
    public int getX() { return constantSix; }
    public String getZ2() { return quizMathStem; }

}
