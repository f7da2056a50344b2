/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseModel (the library is not served): the
 * base type of the data layer a BaseViewModel holds.
 */
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
