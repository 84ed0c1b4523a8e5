#!/usr/bin/env python3
"""Copies src/main/java into TARGET/main-sources, leaving out the first-commit files listed in
build-excludes.txt (files that do not compile yet; each issue takes its files off the list).
The build compiles TARGET/main-sources and stubs/.

  python3 tools/main-sources.py BASEDIR TARGET
"""
import os, shutil, sys

basedir, target = sys.argv[1], sys.argv[2]
src = os.path.join(basedir, 'src', 'main', 'java')
out = os.path.join(target, 'main-sources')
with open(os.path.join(basedir, 'build-excludes.txt')) as f:
    excluded = {l.strip() for l in f if l.strip() and not l.startswith('#')}
shutil.rmtree(out, ignore_errors=True)
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), src)
        if rel not in excluded:
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(root, name), os.path.join(out, rel))
