#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource the project defines that the first commit's
older copies of R (src/main/java/com/dl/niuniu/small/R$*.java, and the widget package's R$layout and
R$drawable) give a number keeps that number. Where the two packages disagree, the app package's stand.
Run it after adding or renaming resources: python3 build/pin-ids.py"""
import collections, glob, os, re, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src/main/java/com/dl/niuniu/small")
RES = os.path.join(ROOT, "src/main/res")
FIELD = re.compile(r"public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);")

numbers = {}
for path in sorted(glob.glob(os.path.join(JAVA, "widget/R$*.java"))) + sorted(glob.glob(os.path.join(JAVA, "R$*.java"))):
    rtype = os.path.basename(path)[2:-5]
    for name, value in FIELD.findall(open(path, encoding="utf-8").read()):
        numbers[(rtype, name)] = int(value, 0)  # app package read last: its numbers stand
type_byte = collections.defaultdict(collections.Counter)
for (rtype, _), value in numbers.items():
    type_byte[rtype][(value >> 16) & 0xff] += 1
main_byte = {t: c.most_common(1)[0][0] for t, c in type_byte.items()}

defined = set()
for path in glob.glob(os.path.join(RES, "*", "*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    name = os.path.splitext(os.path.basename(path))[0].split(".")[0]
    if folder == "values":
        if os.path.basename(path) == "public.xml":
            continue
        for el in ET.parse(path).getroot():
            kind = el.get("type") if el.tag == "item" else el.tag
            if kind == "string-array" or kind == "integer-array":
                kind = "array"
            if el.get("name"):
                defined.add((kind, el.get("name")))
    else:
        defined.add((folder, name))
        if path.endswith(".xml"):
            for m in re.finditer(r'"@\+id/(\w+)"', open(path, encoding="utf-8").read()):
                defined.add(("id", m.group(1)))

lines = []
for (rtype, name) in sorted(defined):
    value = numbers.get((rtype, name))
    if value is not None and (value >> 16) & 0xff == main_byte.get(rtype):
        if rtype == "id":  # aapt1 wants a pinned id defined in values, not only by @+id in a layout
            lines.append('    <item type="id" name="%s" />' % name)
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (rtype, name, value))
with open(os.path.join(RES, "values/public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin-ids.py: the numbers the'
              ' first commit\'s R copies give. -->\n<resources>\n' + "\n".join(lines) + "\n</resources>\n")
print("pinned %d of %d resources" % (sum(1 for l in lines if "<public" in l), len(defined)))
