# Part of tools/aapt.sh: this aapt (API 29) lacks android:lStar (0x01010647, API 31), which androidx.core reads
# as R.styleable.ColorStateListItem_android_lStar; put it back into the generated R classes.
import re, sys
for path in sys.argv[1:]:
    s = open(path, encoding='utf-8').read()
    m = re.search(r'int\[\] ColorStateListItem = \{\s*([^}]*)\}', s)
    if not m or 'ColorStateListItem_android_lStar' in s: continue
    ids = [x.strip() for x in m.group(1).split(',') if x.strip()]
    at = sum(1 for x in ids if x.startswith('0x0101'))
    ids.insert(at, '0x01010647')
    s = s[:m.start(1)] + ', '.join(ids) + '\n        ' + s[m.end(1):]
    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= at else n) + ';'
    s = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', shift, s)
    s = s.replace('public static final int ColorStateListItem_alpha', 'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % at, 1)
    open(path, 'w', encoding='utf-8').write(s)
