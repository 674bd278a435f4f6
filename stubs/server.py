#!/usr/bin/env python3
"""Stand-in for the tax office's backend API, which can't be had here.

A small working replacement, Python 3 standard library only. It serves the four paths of
api/ApiInterface.java under /api/ and the side pictures under /images/, every answer computed
from data.json and the request. Events posted to add-api-logs are appended to events.log.

    python3 stubs/server.py [port]        (default port 18090, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
EVENTS = os.path.join(HERE, "events.log")
PAGE_SIZE = 10

with open(os.path.join(HERE, "data.json")) as f:
    DATA = json.load(f)


def find(qr):
    for prop in DATA["properties"]:
        if prop["pid"].lower() == qr.strip().lower():
            return prop
    return None


def search(text, page):
    words = text.lower().split()
    fields = ("pid", "propertyID", "ownerName", "roadonwhichLocated", "address", "wardno")
    found = [p for p in DATA["properties"]
             if all(any(w in str(p.get(k) or "").lower() for k in fields) for w in words)]
    rows = [{"qrCode": p["pid"], "oldPropertyID": p["propertyID"], "ownerName": p["ownerName"],
             "roadName": p["roadonwhichLocated"], "typeOfRoad": p["typeofroad"],
             "propertyYearOfConstruction": p["yearOfConstruction"], "wardName": "Ward " + p["wardno"]}
            for p in found]
    return rows[(page - 1) * PAGE_SIZE:page * PAGE_SIZE], len(rows)


class Handler(BaseHTTPRequestHandler):
    def reply(self, code, body, kind="application/json"):
        data = body if isinstance(body, bytes) else json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def absolute(self, prop):
        base = "http://" + self.headers.get("Host", "127.0.0.1")
        return {k: base + v if k.endswith("Image") and v and v.startswith("/") else v for k, v in prop.items()}

    def do_GET(self):
        url = urlparse(self.path)
        path = unquote(url.path)
        if path == "/api/get-customer-app-config-data":
            return self.reply(200, {"success": True, "data": DATA["config"]})
        if path.startswith("/api/get-customer-app-property-details/"):
            qr = path[len("/api/get-customer-app-property-details/"):]
            prop = find(qr)
            if prop is None:
                return self.reply(404, {"success": False, "header": "Not Found",
                                        "message": "No property found with QR code " + qr})
            return self.reply(200, {"success": True, "data": self.absolute(prop)})
        if path == "/api/search-qr-code":
            query = parse_qs(url.query)
            text = query.get("search", [""])[0]
            try:
                page = max(1, int(query.get("page", ["1"])[0]))
            except ValueError:
                return self.reply(400, {"header": "Bad Request", "message": "page must be a number"})
            if not text.strip():
                return self.reply(400, {"header": "Bad Request", "message": "Enter something to search for"})
            rows, total = search(text, page)
            return self.reply(200, {"success": True, "data": {"properties": rows, "page": page, "total": total}})
        if path.startswith("/images/"):
            name = os.path.basename(path)
            file = os.path.join(HERE, "images", name)
            if name.endswith(".png") and os.path.isfile(file):
                with open(file, "rb") as f:
                    return self.reply(200, f.read(), "image/png")
        self.reply(404, {"header": "Not Found", "message": "No such path " + path})

    def do_POST(self):
        if urlparse(self.path).path != "/api/add-api-logs":
            return self.reply(404, {"header": "Not Found", "message": "No such path " + self.path})
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            event = json.loads(body)
            if not isinstance(event, dict) or not event.get("eventType"):
                raise ValueError("eventType is missing")
        except ValueError as e:
            return self.reply(200, {"status": False, "errors": {"message": "Invalid event: " + str(e)}})
        with open(EVENTS, "a") as f:
            f.write(json.dumps(event) + "\n")
        self.reply(200, {"status": True})

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + (fmt % args) + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18090
    print("stand-in API on http://127.0.0.1:%d/api/, events in %s" % (port, EVENTS), flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
