#!/usr/bin/env python3
"""Copies src/main/java and stubs/java into the build's source dir, less the files named in
tools/excluded/*.txt (one path a line, then '#' and the reason; a line '!path' in any of them
takes a path back in)."""
import glob, os, shutil, sys

basedir, out = sys.argv[1:3]
excluded, included = set(), set()
for name in sorted(glob.glob(os.path.join(basedir, "tools", "excluded", "*.txt"))):
    with open(name, encoding="utf-8") as fh:
        for line in fh:
            path = line.split("#", 1)[0].strip()
            if path.startswith("!"):
                included.add(path[1:].strip())
            elif path:
                excluded.add(path)
excluded -= included
shutil.rmtree(out, ignore_errors=True)
for root in ("src/main/java", "stubs/java"):
    top = os.path.join(basedir, root)
    for d, _, files in os.walk(top):
        for f in files:
            src = os.path.join(d, f)
            rel = os.path.relpath(src, basedir)
            if rel in excluded or not f.endswith((".java", ".kt")):
                continue
            dst = os.path.join(out, os.path.relpath(src, top))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
