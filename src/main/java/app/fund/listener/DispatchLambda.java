/*
 * Implements one two-argument function whose behavior is fixed at construction by an integer kind,
 * with one captured object supplying the data each branch needs. Two branches search a character
 * sequence from a start index for the next delimiter and return its position and length, or null
 * when none is found. One branch runs for each element of a coroutine context during flow
 * emission, counting matching elements and rejecting emission from a job outside the collecting
 * one. The remaining branches take a status code and event list for a fund or tax pool screen,
 * reload its list, and compare the newest event amount with the pool amount held by Global.
 */
package app.fund.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.collections.CollectionsKt;

import com.braroza.food.dataandtool.Event;
import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.fund.TaxPoolActivity;

import kotlin.coroutines.CoroutineContext;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.flow.internal.SafeCollector;

import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import companions.TaxPoolCompanion;

import app.response.UnreadBroadcastHandler;

import kotlinx.coroutines.internal.ScopeCoroutine;

import app.fund.FundPoolCompanion;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Several two-argument lambdas merged into one class; {@code kind} selects the body
 * and {@code captured} holds the value the chosen body works on.
 */
public final class DispatchLambda implements Function2 {

    /**
     * Cast per kind: a char array for 0, a list of strings for 1, a SafeCollector for 2, a
     * FundPoolActivity for 3 and a TaxPoolActivity otherwise; a value of another type fails with
     * ClassCastException inside invoke.
     */
    public final Object captured;
    /**
     * Any value other than 0 to 3 falls to the TaxPoolActivity branch, so an unknown kind raises
     * no error here.
     */
    public final int kind;

    // kind: 0 = delimited range by a set of characters
    // kind: 1 = delimited range by a set of strings
    // kind: 2 = flow emission context check
    // kind: 3 = FundPoolActivity event list callback
    // other = TaxPoolActivity event list callback
    public DispatchLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Returns a Pair of (index, length) or null for kinds 0 and 1, an Integer count for kind 2,
     * and Unit for the activity callbacks; what the two arguments hold differs per kind.
     */
    @Override
    public final Object invoke(Object obj0, Object obj1) {
        switch (this.kind) {
            case 0: { // delimited range by a set of characters
                CharSequence DelimitedRangesSequence = (CharSequence) obj0;
                int startIndex = ((Integer) obj1).intValue();
                Intrinsics.checkNotNullParameter(DelimitedRangesSequence, "$this$DelimitedRangesSequence");
                final char[] chars = (char[]) this.captured;
                // Matching is case-sensitive and any char in the array counts, e.g. chars {',',
                // ';'} on "a;b,c" from index 0 gives 1.
                int index = StringsKt.indexOfAny(DelimitedRangesSequence, chars, startIndex, false);
                // A char delimiter always spans one character, so the length part is fixed at 1.
                return index < 0 ? null : new Pair(Integer.valueOf(index), 1);
            }
            case 1: { // delimited range by a set of strings
                CharSequence DelimitedRangesSequence2 = (CharSequence) obj0;
                int startIndex2 = ((Integer) obj1).intValue();
                Intrinsics.checkNotNullParameter(DelimitedRangesSequence2, "$this$DelimitedRangesSequence");
                final Collection<String> delimiters = (List<String>) this.captured;
                Pair rangesDelimitedByStrings;
                // With exactly one delimiter a direct substring search suffices; otherwise each
                // position is tried against every delimiter in turn.
                if (delimiters.size()==1) {
                    Iterable<String> iterable = delimiters;
                    String single;
                    if (iterable instanceof List) {
                        List<String> list = (List<String>) iterable;
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        single = list.get(0);
                    } else {
                        Iterator<String> iterator = iterable.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        single = iterator.next();
                        if (iterator.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    // 4 marks ignoreCase as left at its default
                    final int indexOf = StringsKt.indexOf(DelimitedRangesSequence2, single, startIndex2, false);
                    // The pair keeps the matched string so the last step can turn it into its
                    // length.
                    rangesDelimitedByStrings = indexOf < 0 ? null : new Pair(Integer.valueOf(indexOf), single);
                } else {
                    // A negative start index is clamped to 0.
                    int first = startIndex2 >= 0 ? startIndex2 : 0;
                    // The range is inclusive of length, so the last position tried is just past
                    // the final character, where only an empty delimiter can match.
                    IntProgression indices = new IntRange(first, DelimitedRangesSequence2.length());
                    int last = indices.getLast();
                    int step = indices.getStep();
                    if (DelimitedRangesSequence2 instanceof String) {
                        // Empty-range test; IntRange always has step 1, so this holds only when
                        // first exceeds last, e.g. start 10 on a 5-character text.
                        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
                            rangesDelimitedByStrings = null;
                        } else {
                            while (true) {
                                // Delimiters are tried in list order at each position, so the
                                // earlier one wins a tie, e.g. ["ab", "a"] on "xab" gives (1,
                                // "ab").
                                Iterator it = delimiters.iterator();
                                String str = null;
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else {
                                        final String candidate = (String) it.next();
                                        // Plain Strings use the String overload; other
                                        // CharSequences below use regionMatchesImpl, both
                                        // case-sensitive.
                                        if (StringsKt.regionMatches(candidate, 0, (String) DelimitedRangesSequence2, first, candidate.length(), false)) {
                                            str = candidate;
                                            break;
                                        }
                                    }
                                }
                                String str2 = str;
                                if (str2 != null) {
                                    rangesDelimitedByStrings = new Pair(Integer.valueOf(first), str2);
                                    break;
                                } else if (first == last) {
                                    rangesDelimitedByStrings = null;
                                    break;
                                } else {
                                    first += step;
                                }
                            }
                        }
                    } else {
                        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
                            rangesDelimitedByStrings = null;
                        } else {
                            while (true) {
                                Iterator it2 = delimiters.iterator();
                                String str3 = null;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        break;
                                    } else {
                                        final String candidate = (String) it2.next();
                                        if (StringsKt.regionMatchesImpl(candidate, 0, DelimitedRangesSequence2, first, candidate.length(), false)) {
                                            str3 = candidate;
                                            break;
                                        }
                                    }
                                }
                                String str4 = str3;
                                if (str4 == null) {
                                    if (first == last) {
                                        rangesDelimitedByStrings = null;
                                        break;
                                    }
                                    first += step;
                                } else {
                                    rangesDelimitedByStrings = new Pair(Integer.valueOf(first), str4);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Turns (index, matched string) into (index, length), e.g. (4, "--") becomes (4,
                // 2), the same shape kind 0 returns.
                return rangesDelimitedByStrings == null ? null : new Pair(rangesDelimitedByStrings.getFirst(), Integer.valueOf(((String) rangesDelimitedByStrings.getSecond()).length()));
            }

            // obj0 is the running count and obj1 the next context element; the returned value is
            // the count passed with the next element.
            case 2: { // flow emission context check
                final int index = ((Integer) obj0).intValue();
                final CoroutineContext.Element element = (CoroutineContext.Element) obj1;
                final CoroutineContext.Key key = element.getKey();
                final CoroutineContext.Element collectElement = ((SafeCollector) this.captured).collectContext.get(key);
                if (key != Job.Key) {
                    // A non-job element counts only if the very same instance sits in the
                    // collecting context; Integer.MIN_VALUE marks a mismatch and stays negative
                    // through later increments.
                    return (element != collectElement) ? Integer.MIN_VALUE : index + 1;
                }
                // collectElement is null when the collecting context holds no job.
                final Job collectJob = (Job) collectElement;

                // walk up through scope coroutines until the collecting job or a non-scope job is reached
                Job first = null;
                Job currentJob = (Job) element;
                while (currentJob != null) {
                    // ScopeCoroutine jobs are passed through; the walk stops at the collecting job
                    // or at the first job that is not a scope coroutine.
                    if (currentJob == collectJob || !(currentJob instanceof ScopeCoroutine)) {
                        first = currentJob;
                        break;
                    }
                    ChildHandle state = ((ScopeCoroutine) currentJob).getParentHandle$kotlinx_coroutines_core();
                    // A missing parent handle ends the walk with first left null, which then
                    // equals collectJob only when that is null too.
                    currentJob = state != null ? state.getParent() : null;
                }

                // Emitting from another coroutine, such as a launched child, ends the walk at a
                // different job and fails here.
                if (first != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + first + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                } else if (collectJob != null) {
                    // The job element is counted only when the collecting context also has a job;
                    // with both null the count is returned unchanged.
                    return index + 1;
                }
                return index;
            }

            case 3: { // FundPoolActivity event list callback
                // Only status 200 updates the screen; every other code just stops the refresh
                // spinner.
                int statusCode = (int)obj0;
                List<Event> eventList = (List<Event>)obj1;
                FundPoolActivity activity = (FundPoolActivity)this.captured;
                if (statusCode == 200) {
                    if(eventList!=null) {
                        // The list is replaced rather than appended to before the adapter is told
                        // to redraw.
                        activity.items.clear();
                        activity.items.addAll(eventList);
                        activity.adapter.notifyDataSetChanged();
                        // The first event is taken as the latest; an empty list gives null, which
                        // matches only when no stored pool amount exists.
                        Event latestItem = (Event) CollectionsKt.firstOrNull(activity.items);
                        Double latestLog = (latestItem!=null)?latestItem.amount() : null;
                        Global global = Global.INSTANCE;
                        Fund fund = global.getFund();
                        Double storedFundPoolAmount = (fund!=null)? fund.getFundPool() : null;
                        // Equal when both are null or both hold the same double, e.g. latest 150.0
                        // against stored 150.0 stops refreshing, while 150.0 against 120.0 fetches
                        // the fund again.
                        if (latestLog == null ? storedFundPoolAmount == null
                                : storedFundPoolAmount != null && latestLog.doubleValue() == storedFundPoolAmount.doubleValue()) {
                            // amount matches the stored pool; just stop refreshing
                            ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
                        } else {
                            // The fund is fetched again and the kind 10 handler receives the
                            // result; the spinner is left running here.
                            global.getFund((kotlin.jvm.functions.Function1) new UnreadBroadcastHandler(10, activity));
                        }
                    }
                    // A null list with status 200 still stops the spinner through this branch.
                    if (eventList != null) {
                        // reads the static field; the value is not used
                        FundPoolCompanion helper = FundPoolActivity.DELEGATE_HELPER;
                    } else {
                        ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
                    }
                } else {
                    ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
                }
                return Unit.INSTANCE;
            }
            // Same flow as kind 3, but the pool amount compared depends on the activity's pool
            // type.
            default: { // TaxPoolActivity event list callback
                int statusCode = (int)obj0;
                List<Event> eventList = (List<Event>)obj1;
                TaxPoolActivity activity = (TaxPoolActivity)this.captured;
                if (statusCode == 200) {
                    if(eventList!=null) {
                        activity.eventList.clear();
                        activity.eventList.addAll(eventList);
                        activity.adapter.notifyDataSetChanged();
                        Double poolAmount = null;
                        // A pool type other than taxPool or vatPool leaves poolAmount null, so
                        // only an empty list or an event with a null amount counts as a match.
                        if(Intrinsics.areEqual(activity.poolType,"taxPool")) {
                            Fund _fund = Global.INSTANCE.getFund();
                            poolAmount = (_fund!=null ) ? _fund.getTaxPool() : null;
                        } else if(Intrinsics.areEqual(activity.poolType,"vatPool")) {
                            Fund _fund = Global.INSTANCE.getFund();
                            poolAmount = (_fund!=null ) ? _fund.getVatPool() : null;
                        }
                        Event latestItem = (Event) CollectionsKt.firstOrNull(activity.eventList);
                        Double latestLog = (latestItem!=null)?latestItem.amount() : null;

                        if (latestLog == null ? poolAmount == null
                                : poolAmount != null && latestLog.doubleValue() == poolAmount.doubleValue()) {
                            // amount matches the stored pool; just stop refreshing
                            ((SwipeRefreshLayout) activity.binding.refresh).setRefreshing(false);
                        } else {
                            // The kind 11 handler receives the fetched fund; the refresh spinner
                            // stays on until then.
                            Global.INSTANCE.getFund((kotlin.jvm.functions.Function1) new UnreadBroadcastHandler(11, activity));
                        }
                    }
                    if (eventList != null) {
                        // reads the static field; the value is not used
                        TaxPoolCompanion helper = TaxPoolActivity.companion;
                    } else {
                        ((SwipeRefreshLayout) activity.binding.refresh).setRefreshing(false);
                    }
                } else {
                    ((SwipeRefreshLayout) activity.binding.refresh).setRefreshing(false);
                }
                // Unit is returned whatever the status or list, so the caller gets no result from
                // this callback.
                return Unit.INSTANCE;
            }
        }
    }
}
