#!/usr/bin/env python3
"""Stand-in for the maker's "more apps" server (its address is not in the code).

Answers GET /splash_27/1541 and /exit_27/1541 with the catalogue file (JSON: ac_link,
privacy_link, data[] of application_name, application_link, icon), and /privacy with a
placeholder privacy page. The app's base address is the string resource more_apps_base_url.

    python3 stubs/moreapps_server.py [--port 8027] [--catalogue stubs/moreapps_catalogue.json]
"""
import argparse
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

FEEDS = ("/splash_27/1541", "/exit_27/1541")


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8027)
    parser.add_argument("--catalogue", default=os.path.join(here, "moreapps_catalogue.json"))
    args = parser.parse_args()

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            path = self.path.split("?", 1)[0]
            if path in FEEDS:
                with open(args.catalogue, "rb") as f:  # read on each request: edits show at once
                    self.answer(200, "application/json", f.read())
            elif path == "/privacy":
                self.answer(200, "text/html", b"<html><body><h1>Privacy policy</h1>"
                            b"<p>Stand-in page of the more-apps server.</p></body></html>")
            else:
                self.answer(404, "text/plain", b"not found")

        def answer(self, code, kind, body):
            self.send_response(code)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("more-apps server on http://127.0.0.1:%d/ serving %s" % (args.port, args.catalogue), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
