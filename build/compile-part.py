#!/usr/bin/env python3
"""Compiles some source files against the output of the last full build, without Maven.

    build/compile-part.py PATH...   (files or folders under src/main/java)

Kotlin and Java files are compiled together, as the build does (kotlinc, then javac), against
target/app/classes, the R classes and the class path that the last `mvn compile` wrote to
target/app/classpath.txt. Prints the compilers' errors and exits non-zero when there are any.
Output goes to target/part-classes. It needs far less memory than the full build, so a part's
files can be tried before the gate lines are deleted.
"""
import glob
import os
import re
import shutil
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = os.path.join(ROOT, "target", "app")
OUT = os.path.join(ROOT, "target", "part-classes")
M2 = os.path.expanduser("~/.m2/repository")


def jar(group, artifact, version=None):
    base = os.path.join(M2, *group.split("."), artifact)
    versions = [version] if version else sorted(os.listdir(base))
    for v in reversed(versions):
        path = os.path.join(base, v, f"{artifact}-{v}.jar")
        if os.path.exists(path):
            return path
    sys.exit(f"not in {M2}: {group}:{artifact}:{version} (run a full mvn compile once)")


def main():
    with open(os.path.join(ROOT, "app.pom.xml"), encoding="utf-8") as f:
        kotlin = re.search(r"<kotlin.version>(.*?)<", f.read()).group(1)
    sources = []
    for arg in sys.argv[1:]:
        if os.path.isdir(arg):
            sources += [p for p in glob.glob(os.path.join(arg, "**", "*"), recursive=True)
                        if p.endswith((".kt", ".java"))]
        else:
            sources.append(arg)
    if not sources:
        sys.exit(__doc__)
    with open(os.path.join(APP, "classpath.txt"), encoding="utf-8") as f:
        cp = [os.path.join(APP, "classes")] + f.read().strip().split(os.pathsep)
    compiler = [jar("org.jetbrains.kotlin", a, kotlin) for a in
                ("kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime",
                 "kotlin-reflect", "kotlin-daemon-embeddable")]
    compiler += [jar("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm"),
                 jar("org.jetbrains", "annotations")]
    plugins = [jar("org.jetbrains.kotlin", a, kotlin) for a in
               ("kotlin-compose-compiler-plugin-embeddable", "kotlin-parcelize-compiler",
                "kotlin-serialization-compiler-plugin-embeddable")]
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT)
    failed = False
    if any(s.endswith(".kt") for s in sources):
        cmd = ["java", "-Xmx" + os.environ.get("KOTLIN_HEAP", "4g"), "-Xss8m", "-cp", os.pathsep.join(compiler),
               "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-no-stdlib", "-no-reflect",
               "-jvm-target", "17", "-nowarn", "-opt-in=kotlin.ExperimentalStdlibApi",
               "-Xnullability-annotations=@android.annotation:ignore",
               "-module-name", "mail", "-Xfriend-paths=" + cp[0],
               "-cp", os.pathsep.join(cp), "-d", OUT] + [f"-Xplugin={p}" for p in plugins] + sources
        failed = subprocess.run(cmd).returncode != 0
    java = [s for s in sources if s.endswith(".java")]
    if java and not failed:
        cmd = ["javac", "--release", "17", "-proc:none", "-nowarn", "-Xmaxerrs", "100000",
               "-XDshould-stop.ifError=FLOW", "-encoding", "UTF-8",
               "-cp", os.pathsep.join([OUT] + cp), "-d", OUT] + java
        failed = subprocess.run(cmd).returncode != 0
    sys.exit(1 if failed else 0)


if __name__ == "__main__":
    main()
