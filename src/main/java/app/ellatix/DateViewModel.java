package app.ellatix;

import androidx.lifecycle.c0_2;

import java.time.LocalDate;

public final class DateViewModel extends c0_2 {
    public LocalDate date;
    public int index = 0;

    public final void setDate(LocalDate localDate) {
        date = localDate;
    }

    {
        // The date starts as today, and index starts at 0.
        LocalDate now = LocalDate.now();
        date = now;
    }
}
