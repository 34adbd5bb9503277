/*
 * Link annotation holding a url string and an optional SpanStyle, compared by value on both
 * fields; toString prints only the url.
 */
package text.range;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLinkAnnotation extends LinkAnnotation {
    
    public final String url;
    
    public final SpanStyle style;
    
    public UrlLinkAnnotation(final String url, final SpanStyle style) {
        super();
        this.url = url;
        this.style = style;
    }
    
    @Override
    public boolean equals( final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlLinkAnnotation)) {
            return false;
        }
        final UrlLinkAnnotation annotation = (UrlLinkAnnotation)other;
        if (!Intrinsics.areEqual(this.url, annotation.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.style, annotation.style)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final SpanStyle style = this.style;
        // url must be non-null, and a null style counts as 0, so a url hashing to 1 with no style
        // gives (1*31)*31 = 961.
        return (this.url.hashCode() * 31 + (style != null ? style.hashCode() : 0)) * 31;
    }
    
    @Override
    public String toString() {
        return "LinkAnnotation.Url(url=" + this.url + ')';
    }
}
