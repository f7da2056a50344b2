/*
 * Replacement for AndroidPicker's LinkageProvider (com.github.gzuliyujiang.wheelpicker.contract),
 * which no registry here serves: the data of a LinkageWheelLayout, where the items of each wheel
 * depend on what the wheels before it show.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

public interface LinkageProvider {

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    /** The index of {@code firstValue} in the first wheel, or -1. */
    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
