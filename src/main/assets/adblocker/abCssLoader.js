// The ad blocker's CSS loader: adds the rules' hide-CSS to the page, unless the AbLoader bridge
// says cosmetic filtering is off for the page's host.
function (css) {
  if (window.AbLoader && !AbLoader.canApplyCosmeticFilters(location.hostname)) return;
  var style = document.createElement('style');
  style.textContent = css;
  (document.head || document.documentElement).appendChild(style);
}
