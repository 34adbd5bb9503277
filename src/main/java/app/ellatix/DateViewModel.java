/*
 * Holds the month being viewed, which starts as today's date when the model is created and is
 * replaced by setDate.
 */
package app.ellatix;

import androidx.lifecycle.ViewModel;

import java.time.LocalDate;

public final class DateViewModel extends ViewModel {
    public LocalDate date;
    public int index = 0;

    public final void setDate(LocalDate localDate) {
        date = localDate;
    }

    {
        LocalDate now = LocalDate.now();
        date = now;
    }
}
