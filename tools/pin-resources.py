#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml) so that aapt gives each resource in res/
the number that com.weldeno.jimustock.R holds for it. Run after adding resources."""
import os, re, sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
RES = os.path.join(ROOT, 'src/main/res')
R_JAVA = os.path.join(ROOT, 'src/main/java/com/weldeno/jimustock/R.java')

numbers, kind = {}, None
for line in open(R_JAVA, encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
    if m and kind != 'styleable':
        numbers[(kind, m.group(1))] = int(m.group(2), 0)

found, ids = set(), set()
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'plurals': 'plurals', 'array': 'array', 'string-array': 'array',
              'integer-array': 'array', 'attr': 'attr', 'drawable': 'drawable'}
for folder in sorted(os.listdir(RES)):
    base = folder.split('-')[0]
    for name in sorted(os.listdir(os.path.join(RES, folder))):
        path = os.path.join(RES, folder, name)
        text = open(path, encoding='utf-8', errors='replace').read() if name.endswith('.xml') else ''
        ids.update(re.findall(r'@\+id/(\w+)', text))
        if base != 'values':
            found.add((base, name.split('.')[0]))
        elif name not in ('public.xml', 'ids.xml'):
            for tag, n in re.findall(r'<([\w-]+)\s+name="([\w.]+)"', text):
                if tag == 'item':
                    t = re.search(r'<item\s+name="%s"\s+type="(\w+)"|<item\s+type="(\w+)"\s+name="%s"' % (n, n), text)
                    tag = t and (t.group(1) or t.group(2))
                if tag in VALUE_TAGS and not (tag == 'attr' and n.startswith('android:')):
                    found.add((VALUE_TAGS[tag], n))
found.update(('id', i) for i in ids)

missing = sorted(k for k in found if k not in numbers)
if missing:
    sys.exit('not in R.java: ' + ', '.join('%s/%s' % k for k in missing))
with open(os.path.join(RES, 'values/ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
    f.write('</resources>\n')
with open(os.path.join(RES, 'values/public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines('    <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, numbers[(t, n)]) for t, n in sorted(found))
    f.write('</resources>\n')
