/*
 * Feeds a three-wheel linkage picker from fixed lists. The second wheel's list is chosen by the
 * first wheel's index, while the third wheel gets the same list whatever the other two show.
 */
package unnamed;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.List;

/**
 * Items of CustomTimePicker's three wheels: the days, the hours of each day (one list per day, in
 * the days' order), and the minutes, which are the same for every hour.
 */
public class LinkageData implements LinkageProvider {
    private final List<String> firstList;
    private final List<List<String>> secondList;
    private final List<String> thirdList;

    public LinkageData(List<String> firstList, List<List<String>> secondList, List<String> thirdList) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    @Override
    public List<String> provideFirstData() {
        return firstList;
    }

    @Override
    public List<String> linkageSecondData(int firstIndex) {
        // An index outside the day list, such as -1, gives null rather than throwing.
        return firstIndex >= 0 && firstIndex < secondList.size() ? secondList.get(firstIndex) : null;
    }

    @Override
    public List<String> linkageThirdData(int firstIndex, int secondIndex) {
        // Ignores both indices because the minutes are shared by every hour.
        return thirdList;
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        return firstList.indexOf(firstValue);
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        List<String> hours = linkageSecondData(firstIndex);
        // Returns -1 both when the day index is out of range and when the hour is not in that
        // day's list.
        return hours == null ? -1 : hours.indexOf(secondValue);
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return thirdList.indexOf(thirdValue);
    }
}
