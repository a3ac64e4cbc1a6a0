/*
 * Gathers int constants in an interface, so each is implicitly public, static and final; several
 * names share the value 1, and enumCode9999 holds 9999.
 */
package com.gartenix.android.app;

public interface EnumType {

	//入驻申请状态
	public static final int enumOne = 1;

	public static final int enumTwo = 2;

	public static final int enumOneB = 1;

	public static final int enumThree = 3;

	public static final int enumFour = 4;

	public static final int  enumOneC = 1;

	public static final int  enumTwoB = 2;

	public static final int  enumThreeB = 3;


	public static final int  enumCode9999 = 9999;

	public static final int  enumOneD = 1;



}
