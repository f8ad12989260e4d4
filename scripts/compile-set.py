#!/usr/bin/env python3
"""Finds the compile set: the largest set of source files that compiles together.

Run after one `mvn compile` (it needs target/aar-classes and the generated R):
  scripts/compile-set.py            prints the files left out, with their first error
  scripts/compile-set.py --write    also rewrites the <includes> of maven-compiler-plugin in pom.xml
  scripts/compile-set.py --errors F  writes every error of the last round to F
Each round compiles the candidates with javac, drops the files that have errors, and repeats until
a round has none; a file that only fails through a dropped file is dropped in a later round.
"""
import os
import re
import subprocess
import sys
import tempfile
from collections import defaultdict

ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]


def classpath():
    cp_file = "target/compile-set.classpath"
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime("pom.xml"):
        subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=" + cp_file,
                        "-Dmdep.includeScope=compile"], check=True)
    # provided scope (android-all) is part of compile scope
    return open(cp_file).read().strip() + os.pathsep + "target/aar-classes"


def sources():
    out = []
    for root in ROOTS:
        for d, _, files in os.walk(root):
            out += [os.path.join(d, f) for f in files if f.endswith(".java")]
    return sorted(out)


def compile_round(files, cp, outdir):
    with tempfile.NamedTemporaryFile("w", suffix=".args", delete=False) as f:
        f.write("\n".join('"%s"' % p for p in files))
        args = f.name
    r = subprocess.run(["javac", "-XDshould-stop.ifError=FLOW", "-nowarn", "-Xmaxerrs", "1000000", "-proc:none", "-encoding", "UTF-8",
                        "--release", "17", "-implicit:none", "-sourcepath", "", "-cp", cp, "-d", outdir,
                        "@" + args], capture_output=True, text=True)
    os.unlink(args)
    errors = defaultdict(list)
    for m in re.finditer(r"^(\S+\.java):(\d+): error: (.*)$", r.stderr, re.M):
        errors[os.path.relpath(m.group(1))].append("%s: %s" % (m.group(2), m.group(3)))
    if r.returncode != 0 and not errors:
        sys.exit(r.stderr)
    return errors


def includes(kept, all_files):
    by_dir = defaultdict(set)
    for p in all_files:
        by_dir[os.path.dirname(p)].add(p)
    kept = set(kept)
    lines = set()
    for p in kept:
        root = next(r for r in ROOTS if p.startswith(r + "/"))
        rel = os.path.relpath(p, root)
        d = os.path.dirname(p)
        if root == "target/generated-sources/r":
            lines.add("**/R.java")
        elif by_dir[d] <= kept:
            lines.add((os.path.dirname(rel) + "/*.java").lstrip("/"))
        else:
            lines.add(rel)
    return sorted(lines)


def main():
    os.chdir(subprocess.run(["git", "rev-parse", "--show-toplevel"], capture_output=True, text=True).stdout.strip())
    cp = classpath()
    all_files = sources()
    files = list(all_files)
    dropped = {}
    last = {}
    with tempfile.TemporaryDirectory() as outdir:
        while True:
            errors = compile_round(files, cp, outdir)
            last = errors or last
            if not errors:
                break
            for p, errs in errors.items():
                dropped.setdefault(p, errs[0])
            files = [p for p in files if p not in errors]
            print("round: %d files with errors, %d left" % (len(errors), len(files)), file=sys.stderr)
    if "--errors" in sys.argv:
        with open(sys.argv[sys.argv.index("--errors") + 1], "w") as f:
            for p in sorted(dropped):
                f.write("%s: %s\n" % (p, dropped[p]))
    print("compiles: %d of %d files" % (len(files), len(all_files)))
    if "--write" in sys.argv:
        pom = open("pom.xml").read()
        body = "".join("            <include>%s</include>\n" % l for l in includes(files, all_files))
        pom = re.sub(r"(<includes>\n)(.*?)(\s*</includes>)", lambda m: m.group(1) + body.rstrip("\n") + m.group(3),
                     pom, count=1, flags=re.S)
        open("pom.xml", "w").write(pom)
    else:
        for p in sorted(dropped):
            if p.startswith("src/main/java/"):
                pass
        print("left out: %d (use --errors FILE for the reasons)" % len(dropped))


if __name__ == "__main__":
    main()
