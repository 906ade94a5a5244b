/*
 * Packs many unrelated orderings into one raw Comparator, picked by the int given at construction.
 * Each case casts both arguments to its own type, so an instance must only sort elements of the
 * matching type, or a ClassCastException follows. Every kind without a case, such as 7 or any
 * negative value, takes the default branch, which orders CacheFile objects newest first.
 */
package app.comparators;

import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import album.CacheFile;

import com.jaldavan.arplayer.subtitle.ArSubtitleCue;
import com.jaldavan.arplayer.subtitle.ArSubtitleTrack;
import com.jaldavan.common.bean.PlanBean;
import com.jaldavan.user.VipActivity;

import java.util.Comparator;

import lookup.LookupTable;

import priority.PriorityItem;

import scoring.Candidate;

import text.layout.StyledLabel;

import timeline.IndexedEntry;
import timeline.TimedEntry;

/** Shared comparator; {@code kind} selects which ordering is applied. */
public final class SortComparator implements Comparator {

    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        int iCompare;
        switch (this.kind) {
            case 0:
                // Cues use the start-based ordering that the subtitle track type already defines.
                return ArSubtitleTrack.compareByStart((ArSubtitleCue) o1, (ArSubtitleCue) o2);
            case 1:
                // The least recently touched span first; equal times fall back to the spans' own order.
                CacheSpan firstSpan = (CacheSpan) o1;
                CacheSpan secondSpan = (CacheSpan) o2;
                int byTouch = Long.compare(firstSpan.lastTouchTimestamp, secondSpan.lastTouchTimestamp);
                return byTouch != 0 ? byTouch : firstSpan.compareTo(secondSpan);
            case 2:
                // Segments use the ready-made comparator held on the segment type itself.
                return SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR.compare((SlowMotionData.Segment) o1, (SlowMotionData.Segment) o2);
            case 3:
                PlanBean.Plan firstPlan = (PlanBean.Plan) o1;
                PlanBean.Plan secondPlan = (PlanBean.Plan) o2;
                int initialIndex = VipActivity.INITIAL_INDEX;
                // Ascending by each plan's sort value, so a plan with sort 1 comes before one with
                // sort 3.
                return Integer.compare(firstPlan.getSort(), secondPlan.getSort());
            case 4:
                PriorityItem firstItem = (PriorityItem) o1;
                // The arguments are swapped, so higher priority comes first: priorities 5 and 2
                // give Integer.compare(2, 5) = -1, which puts 5 ahead.
                return Integer.compare(((PriorityItem) o2).priority, firstItem.priority);
            case 5:
                IndexedEntry firstEntry = (IndexedEntry) o1;
                IndexedEntry secondEntry = (IndexedEntry) o2;
                // Ascending by the index of each entry's source.
                return Integer.compare(firstEntry.source.index, secondEntry.source.index);
            case 6:
                TimedEntry firstTimed = (TimedEntry) o1;
                TimedEntry secondTimed = (TimedEntry) o2;
                // Ascending by time, so the earliest entry comes first.
                return Long.compare(firstTimed.time, secondTimed.time);
            case 8:
                Integer num1 = (Integer) o1;
                Integer num2 = (Integer) o2;
                // -1 sorts before every other value
                if (num1.intValue() == -1) {
                    // Two -1 values compare equal; -1 against any other value is smaller.
                    return num2.intValue() != -1 ? -1 : 0;
                }
                if (num2.intValue() == -1) {
                    // This mirrors the branch above: any value against -1 is larger.
                    iCompare = 1;
                } else {
                    // Otherwise the order is ascending by value: 3 and 7 give -4, so 3 comes
                    // first. Taken together, [5, -1, 2] sorts to [-1, 2, 5].
                    iCompare = num1.intValue() - num2.intValue();
                }
                return iCompare;
            case 9:
                Integer leftId = (Integer) o1;
                Integer rightId = (Integer) o2;
                int[] ids = LookupTable.ids;
                return 0;
            case 10:
                StyledLabel left = (StyledLabel) o1;
                StyledLabel right = (StyledLabel) o2;
                // The largest size comes first because the arguments are swapped. Ties then go to
                // text A to Z and then description A to Z. Sizes 12 and 16 put 16 ahead.
                int compare = Integer.compare(right.size, left.size);
                if (compare == 0) {
                    compare = left.text.compareTo(right.text);
                    if (compare == 0) {
                        compare = left.description.compareTo(right.description);
                    }
                }
                return compare;
            case 11:
                StyledLabel left2 = (StyledLabel) o1;
                StyledLabel right2 = (StyledLabel) o2;
                // Every key is reversed here: higher kind first, then text and description in
                // reverse lexical order.
                int compare2 = Integer.compare(right2.kind, left2.kind);
                if (compare2 == 0) {
                    compare2 = right2.text.compareTo(left2.text);
                    if (compare2 == 0) {
                        compare2 = right2.description.compareTo(left2.description);
                    }
                }
                return compare2;
            case 12:
                Candidate leftCandidate = (Candidate) o1;
                Candidate rightCandidate = (Candidate) o2;
                // Ascending by index, so index 2 sorts before index 5.
                return leftCandidate.index - rightCandidate.index;
            case 13:
                Candidate firstCandidate = (Candidate) o1;
                Candidate secondCandidate = (Candidate) o2;
                // Ascending by score. Float.compare puts NaN after every other value and treats
                // -0.0 as below 0.0.
                return Float.compare(firstCandidate.score, secondCandidate.score);
            default:
                CacheFile firstFile = (CacheFile) o1;
                // The arguments are swapped, so the file with the newest timestamp comes first.
                return Long.compare(((CacheFile) o2).timestamp, firstFile.timestamp);
        }
    }
}
