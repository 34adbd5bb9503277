# Makes the AARs' values readable for Debian's aapt, which knows API 29 only (part of tools/aapt.sh):
# puts each <macro>'s value in place of its @macro/ references, drops android:lStar, writes <id name=".."/>
# as <item type="id">, a fraction <dimen> as an <item>, @id/ references in layouts as @+id/, gives no format to android: attrs and keeps each
# attr once per declare-styleable.
import re, sys
macros = {}
for path in sys.argv[1:]:
    for m in re.finditer(r'<macro name="([^"]+)"[^>]*>([^<]*)</macro>', open(path, encoding='utf-8').read()):
        macros[m.group(1)] = m.group(2).strip()
def macro(m):
    v = macros[m.group(1)]
    while v.startswith('@macro/'): v = macros[v[7:]]
    return v
for path in sys.argv[1:]:
    s = open(path, encoding='utf-8').read()
    t = re.sub(r'<macro\b[^>]*>.*?</macro>', '', s, flags=re.S)
    t = re.sub(r'@macro/([\w.]+)', macro, t)
    if '/values' not in path: t = re.sub(r'"@id/', '"@+id/', t)
    t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<item name="android:lStar"[^>]*>[^<]*</item>', '', t)
    t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
    t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    def dedupe(m):
        seen = set()
        def one(a):
            n = a.group(1)
            if n in seen: return ''
            seen.add(n); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*/>', one, m.group(0))
    t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s: open(path, 'w', encoding='utf-8').write(t)
