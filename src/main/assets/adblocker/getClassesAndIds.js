// The page's class and id names, for the ad blocker's generic hide rules.
(function () {
  var classes = new Set(), ids = new Set();
  document.querySelectorAll('[class],[id]').forEach(function (e) {
    e.classList.forEach(function (c) { classes.add(c); });
    if (e.id) ids.add(e.id);
  });
  return { classes: Array.from(classes).join(' '), ids: Array.from(ids).join(' ') };
})();
