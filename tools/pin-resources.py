#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml): every field of a hand-given R class
(com.torrozo.app.R and the library R.java files under src/main/java and stubs/) whose resource is defined in
src/main/res or in an unpacked AAR (target/aars/*/res) is pinned to the number the field holds, so
that the numbers in the code keep their values. Run it after adding resources (the AARs must have
been unpacked once by `mvn generate-sources`); the build itself does not run it.
usage: python3 tools/pin-resources.py"""
import glob, os, re, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(top, 'src/main/java')
res_dirs = [os.path.join(top, 'src/main/res')] + sorted(glob.glob(os.path.join(top, 'target/aars/*/res')))
# the type bytes of the given R numbers; aapt v1 wants type 0x01 to be attr or empty, so every
# type of the merged table (app and AARs) is given its byte by a pin, or by a dummy entry when R has none
TYPE_BYTES = {'animator': 0x02, 'array': 0x03, 'attr': 0x04, 'bool': 0x05, 'color': 0x06, 'dimen': 0x07,
              'drawable': 0x08, 'font': 0x09, 'id': 0x0a, 'integer': 0x0b, 'interpolator': 0x0c, 'layout': 0x0d,
              'anim': 0x0e, 'menu': 0x0f, 'mipmap': 0x10, 'plurals': 0x11, 'raw': 0x12, 'string': 0x13,
              'style': 0x14, 'transition': 0x15, 'xml': 0x16}
DUMMY = {'bool': '<bool name="{n}">false</bool>', 'color': '<color name="{n}">#00000000</color>',
         'dimen': '<dimen name="{n}">0dp</dimen>', 'integer': '<integer name="{n}">0</integer>',
         'string': '<string name="{n}"></string>', 'plurals': '<plurals name="{n}"><item quantity="other"></item></plurals>',
         'array': '<array name="{n}" />', 'attr': '<attr name="{n}" />', 'id': '<item type="id" name="{n}" />',
         'style': '<style name="{n}" />'}
dotted = {}  # (type, R field name) -> resource name, where R turned dots into underscores
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'bool': 'bool', 'integer': 'integer', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}

def defined(dirs):
    """(type, name) of every resource defined in dirs, and the ids made by @+id."""
    have, plus_ids = set(), set()
    for res in dirs:
        for d in os.listdir(res):
            base = d.split('-')[0]
            for f in glob.glob(os.path.join(res, d, '*')):
                if os.path.basename(f) in ('public.xml', 'ids.xml', 'type_pins.xml'):
                    continue
                txt = open(f, encoding='utf-8', errors='replace').read() if f.endswith('.xml') else ''
                if base == 'values':
                    for tag, name in re.findall(r'<([\w-]+)\s[^>]*?name="([^"]+)"', txt):
                        if tag == 'item':
                            m = re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"|<item\s[^>]*?type="(\w+)"[^>]*?name="%s"' % (re.escape(name), re.escape(name)), txt)
                            if m:
                                have.add((m.group(1) or m.group(2), name))
                        elif tag in VALUE_TAGS:
                            have.add((VALUE_TAGS[tag], name.replace('.', '_')))
                            dotted[(VALUE_TAGS[tag], name.replace('.', '_'))] = name
                        elif tag == 'declare-styleable':
                            pass
                    for name in re.findall(r'<attr\s+name="([\w]+)"', txt):
                        have.add(('attr', name))
                    for name in re.findall(r'<(?:enum|flag)\s+name="([\w]+)"', txt):
                        have.add(('id', name))  # aapt makes an id of each enum and flag value
                else:
                    have.add((base, os.path.basename(f).split('.')[0]))
                for name in re.findall(r'"@\+id/([\w]+)"', txt):
                    plus_ids.add(name)
    return have, plus_ids

def r_fields(path):
    """{(type, name): value} of one R.java (nested classes; styleable skipped)."""
    out, cls = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'\bclass (\w+)\s*(extends \S+\s*)?\{', line)
        if m and m.group(1) != 'R':
            cls = m.group(1)
        m = re.search(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
        if m and cls and cls != 'styleable':
            out[(cls, m.group(1))] = int(m.group(2), 0)
    return out

def main():
    have, plus_ids = defined(res_dirs)
    app_values = {k for k in defined(res_dirs[:1])[0] if k[0] == 'id'}
    pins, by_id = {}, {}
    for path in sorted(glob.glob(os.path.join(java, '**/R.java'), recursive=True) + glob.glob(os.path.join(top, 'stubs/src/main/java/**/R.java'), recursive=True)):
        for key, value in r_fields(path).items():
            if key not in have and not (key[0] == 'id' and key[1] in plus_ids):
                continue
            if pins.setdefault(key, value) != value:
                sys.exit(f'{key[0]}/{key[1]}: {hex(pins[key])} and {hex(value)} in two R classes')
            if by_id.setdefault(value, key) != key:
                sys.exit(f'{hex(value)}: {by_id[value]} and {key} share one number')
    rows = ['<?xml version="1.0" encoding="utf-8"?>',
            '<!-- written by tools/pin-resources.py: each defined resource at the number its R field holds -->',
            '<resources>']
    rows += ['    <public type="%s" name="%s" id="0x%08x" />' % (t, dotted.get((t, n), n), v) for (t, n), v in sorted(pins.items(), key=lambda kv: kv[1])]
    used = {}
    for path in glob.glob(os.path.join(java, '**/R.java'), recursive=True) + glob.glob(os.path.join(top, 'stubs/src/main/java/**/R.java'), recursive=True):
        for (t, n), v in r_fields(path).items():
            used.setdefault(t, set()).add(v & 0xffff)
    dummies = []
    for t, b in sorted(TYPE_BYTES.items(), key=lambda kv: kv[1]):
        if any(pt == t for pt, _ in pins):
            continue
        n, e = 'zz_type_pin_' + t, min(set(range(len(used.get(t, ())) + 1)) - used.get(t, set()))
        dummies.append(DUMMY.get(t, '<item type="%s" name="{n}">@null</item>' % t).format(n=n))
        rows.append('    <public type="%s" name="%s" id="0x7f%02x%04x" />' % (t, n, b, e))
    rows.append('</resources>')
    open(os.path.join(top, 'src/main/res/values/type_pins.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-resources.py: one entry for each type that R pins nothing of -->\n<resources>\n'
        + ''.join('    %s\n' % d for d in dummies) + '</resources>\n')
    open(os.path.join(top, 'src/main/res/values/public.xml'), 'w').write('\n'.join(rows) + '\n')
    ids = sorted(n for (t, n) in pins if t == 'id' and (t, n) not in app_values)
    open(os.path.join(top, 'src/main/res/values/ids.xml'), 'w').write(
        '<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/pin-resources.py: pinned ids that only layouts declare (@+id) -->\n<resources>\n'
        + ''.join('    <item type="id" name="%s" />\n' % n for n in ids) + '</resources>\n')
    print(len(pins), 'pins,', len(ids), 'ids declared')

main()
